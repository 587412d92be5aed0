/*
 * Cleans league names and maps a league string to a flag key. cleanLeagueName collapses doubled
 * league labels and strips apostrophes. getFlag checks a fixed list of keys in order and returns
 * the first key whose spaced form appears in the input, ignoring case, and "black" if none does.
 */
package tips.bet.predictions.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LeagueUtil {

    public static String cleanLeagueName(String s) {
        if (s == null) return s;

        // Replacements run in sequence, so the apostrophe is gone before the later labels are
        // searched; a null input is returned as null.
        return s.replace("NBA NBA", "NBA")
                .replace("NHL NHL", "NHL")
                .replace("Olympic Games Olympic games", "Olympic Games")
                .replace("'", "")
                .replace("Champions League Champions League", "Champions League")
                .replace("EUROPA LEAGUE EUROPA LEAGUE", "Europa League");
    }

    public static String getFlag(String string) {
        // Order matters when several keys occur in one name: "northern_ireland" sits before
        // "ireland", so "Northern Ireland Premiership" yields "northern_ireland".
        String[] flags = {"turkey", "italy", "israel", "netherlands", "australia", "england", "belgium", "scotland", "argentina", "brasil",
                "germany", "spain", "denmark", "austria", "portugal", "sweden", "switzerland", "russia", "norway",
                "nhl", "nba", "slovakia", "slovenia", "czech", "finland", "polen", "greece", "france", "cyprus",
                "south_africa", "wales", "northern_ireland", "albania", "romania", "mexico",
                "macedonia", "croatia", "hungary", "olympic_games", "champions_league", "montenegro",
                "bulgaria", "europa_league", "serbia", "ukraine", "columbia", "bosnia", "armenia",
                "estonia", "lithuania", "japan" ,"ireland"};

        for (String s : new ArrayList<>(Arrays.asList(flags))) {
            // Underscores become spaces for matching only, so "South Africa" matches and the key
            // "south_africa" is returned with its underscore.
            if (containsIgnoreCase(string, s.replace("_", " "))) {
                return s;
            }
        }

        // Also the result for a null input, since containsIgnoreCase returns false when str is
        // null.
        return "black";
    }

    private static boolean containsIgnoreCase(String str, String searchStr) {
        // An empty search string counts as found in any input, null included, because this check
        // comes before the null test.
        if (searchStr.equals("")) return true;
        if (str == null || searchStr == null || str.equals("")) return false;

        // LITERAL makes the key plain text rather than a regex, so characters like "." or "(" are
        // not special.
        Pattern pattern = Pattern.compile(searchStr, Pattern.CASE_INSENSITIVE | Pattern.LITERAL);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }
}
