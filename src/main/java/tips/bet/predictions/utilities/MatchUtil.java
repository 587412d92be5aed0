/*
 * Parses dates and cleans team names and links scraped for matches. createDate turns "dd.MM" or
 * "dd.MM.yyyy" into a Date, guessing the year when none is given. cleanTeamName strips apostrophes
 * and doubled city suffixes. addVitibetDomain makes a relative "./" link absolute and
 * percent-encodes it.
 */
package tips.bet.predictions.utilities;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tips.bet.predictions.Constants;

public class MatchUtil {
    //Desired date format is yyyy-MM-dd
    public static Date createDate(String date) {
        // With fewer than two dot-separated parts, the method returns the current moment
        // unchanged.
        String[] dateSplit = date.split("\\.");
        Date returnDate = new Date();

        if (dateSplit.length >= 2) {
            String dd = dateSplit[0];
            String MM = dateSplit[1];
            Calendar today = Calendar.getInstance();
            // A date that carries its own year keeps it.
            boolean hasYear = dateSplit.length >= 3 && dateSplit[2].matches("\\d{4}");
            String yyyy = hasYear ? dateSplit[2] : String.valueOf(today.get(Calendar.YEAR));

            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing, e.g. day 32 of month 01 becomes 1 February.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String desiredDate = yyyy + "-" + MM + "-" + dd;

            try {
                returnDate = dateFormat.parse(desiredDate);
                // Without its own year, a day over half a year back is next year's, as read near year end.
                today.add(Calendar.MONTH, -6);
                // Example: read in November of year Y, "05.01" first parses to 5 January Y. That
                // is before May Y, so it becomes 5 January Y+1.
                if (!hasYear && returnDate.before(today.getTime())) {
                    returnDate = dateFormat.parse((Integer.parseInt(yyyy) + 1) + "-" + MM + "-" + dd);
                }
            } catch (Exception e) {
                // On a parse failure the date from the last successful step is kept, or the
                // current moment if none succeeded.
                e.printStackTrace();
            }
        }

        return returnDate;
    }

    public static String cleanTeamName(String s) {
        // Each replacement runs on the previous result, so " London" is removed after the longer
        // names are handled.
        return s.replace("'", "")
                .replace("Everton Liverpool", "Everton")
                .replace(" London", "")
                .replace("UC Sampdoria Genoa", "UC Sampdoria")
                .replace("SS Lazio Roma", "SS Lazio")
                .replace("Juventus Torino", "Juventus");
    }

    public static String addVitibetDomain(String link) {
        if (link == null) return "";

        String parsedLink = "";
        try {
            // Characters in the allowed set stay unencoded; "%" is included so existing escapes
            // like "%20" are not encoded again.
            parsedLink = Uri.encode(link.replace("./", Constants.VITIBET_BASE), "@#&=*+-_.,:!?()/~'%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty string both for a null link and when encoding throws.
        return parsedLink;
    }
}
