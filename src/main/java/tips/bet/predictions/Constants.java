/*
 * Shared string constants: the tips site base address, which a JVM system property can override,
 * and the Montserrat font file paths.
 */
package tips.bet.predictions;

public interface Constants {
    String VITIBET_BASE = System.getProperty("vitibet.base", "http://www.vitibet.com/");
    /**
     * Ends with an empty section parameter, so callers append the section value to build a tips
     * page address.
     */
    String VITIBET_TIPS = VITIBET_BASE + "index.php?clanek=quicktips&sekce=";

    String FONTS_DIR = "fonts";

    String FONT_REGULAR = "Montserrat/Montserrat-Regular.ttf";
    String FONT_LIGHT = "Montserrat/Montserrat-Light.ttf";
    String FONT_MEDIUM = "Montserrat/Montserrat-Medium.ttf";
    String FONT_SEMIBOLD = "Montserrat/Montserrat-SemiBold.ttf";
    String FONT_BOLD = "Montserrat/Montserrat-Bold.ttf";
}
