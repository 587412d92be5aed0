/*
 * Describes each of four sport categories: the site section code returned by toString, Android
 * resource ids for the title, the two gradients and the theme colour, the leagues to show first,
 * and a points or goals margin text per league. Every method switches on the constant itself, and
 * each default branch repeats the football value.
 */
package tips.bet.predictions.enums;

import tips.bet.predictions.R;

public enum CategoryType {

    football("fotbal"),
    basketball("basket"),
    hockey("hokej"),
    handball("hazena");

    /**
     * Site section code; toString returns it, so string concatenation yields it too, e.g.
     * VITIBET_TIPS + football ends in "sekce=fotbal".
     */
    private final String text;

    CategoryType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * The default branch cannot be reached with the four constants; it repeats football's value.
     */
    public int getTitle() {
        switch (this) {
            case football:
                return R.string.football;
            case basketball:
                return R.string.basketball;
            case hockey:
                return R.string.hockey;
            case handball:
                return R.string.handball;
            default:
                return R.string.football;
        }
    }

    public int getBackgroundGradient() {
        switch (this) {
            case football:
                return R.drawable.football_gradient;
            case basketball:
                return R.drawable.basketball_gradient;
            case hockey:
                return R.drawable.hockey_gradient;
            case handball:
                return R.drawable.handball_gradient;
            default:
                return R.drawable.football_gradient;
        }
    }

    public int getCategoryBackgroundGradient() {
        switch (this) {
            case football:
                return R.drawable.football_gradient_category;
            case basketball:
                return R.drawable.basketball_gradient_category;
            case hockey:
                return R.drawable.hockey_gradient_category;
            case handball:
                return R.drawable.handball_gradient_category;
            default:
                return R.drawable.football_gradient_category;
        }
    }

    public int getThemeColor() {
        switch (this) {
            case football:
                return R.color.colorFootballStart;
            case basketball:
                return R.color.colorBasketballStart;
            case hockey:
                return R.color.colorHockeyStart;
            case handball:
                return R.color.colorHandballStart;
            default:
                return R.color.colorFootballStart;
        }
    }

    /**
     * Each call builds a new array, so a caller can change the result without affecting later
     * calls; handball gets an empty array.
     */
    public String[] getPriorityLeagues() {
        switch (this) {
            case football:
                return new String[]{"Italy Serie A", "Spain Primera", "Germany Bundesliga", "England Premier League", "France Ligue 1"};
            case basketball:
                return new String[]{"Germany", "France", "Spain", "NBA"};
            case hockey:
                return new String[]{"NHL"};
            case handball:
                return new String[]{};
            default:
                return new String[]{};
        }
    }

    /**
     * Only basketball reads gameLeague, with a case-sensitive check: "USA NBA" gives "195.5
     * points" and any league without "NBA" gives "155.5 points". Other sports ignore the argument,
     * so a null league fails only on the basketball path.
     */
    public String scoreMargin(String gameLeague) {
        switch (this) {
            case football:
                return "2.5 goals";
            case basketball:
                if (gameLeague.contains("NBA")) {
                    return "195.5 points";
                }
                return "155.5 points";
            case hockey:
                return "5.5 goals";
            case handball:
                return "57.5 goals";
            default:
                return "";
        }
    }
}
