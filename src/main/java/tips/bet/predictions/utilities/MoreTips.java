/*
 * Declares an empty public class with no fields or methods.
 */
package tips.bet.predictions.utilities;

public class MoreTips {
}
