/*
 * Turns a tips page into leagues, each holding its matches, by walking the rows of the quick-tips
 * table in page order. A row with a league cell becomes the current league, and the match rows
 * that follow are tagged with its name until the next league row. After the walk, matches are
 * grouped into leagues by case-insensitive name, leagues found in the category's priority list are
 * flagged, and a sort moves the flagged leagues to the front.
 */
package tips.bet.predictions.network.parsers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tips.bet.predictions.enums.CategoryType;
import tips.bet.predictions.models.League;
import tips.bet.predictions.models.Match;
import tips.bet.predictions.utilities.LeagueUtil;

public class LeagueParser {

    public static ArrayList<League> parseDocument(Document doc, CategoryType type) {
        Elements contentEls = doc.select("#quicktips > table > tbody > tr");
        ArrayList<Match> matches = new ArrayList<>();
        ArrayList<League> leagues = new ArrayList<>();

        // Empty until the first league row, so match rows before any league are skipped.
        String currentLeagueName = "";

        for (Element e : contentEls) {

            // Is League Element?
            Elements leagueEls = e.select("td.odseknutiligy");
            if (!leagueEls.isEmpty()) {
                currentLeagueName = LeagueUtil.cleanLeagueName(leagueEls.select("td.odseknutiligy").text());
                String standingsLink = leagueEls.select("a").attr("href");
                League league = new League();
                league.setName(currentLeagueName);
                league.setFlag(LeagueUtil.getFlag(currentLeagueName));
                league.setStandingsLink(standingsLink);
                // A league whose hashCode equals one already collected is dropped; the match rows
                // under it are still collected and later grouped by name.
                boolean exists = false;
                for (League existingLeague : leagues) {
                    if (existingLeague.hashCode() == league.hashCode()) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    leagues.add(league);
                }
                // League rows carry no match data, so the loop moves on to the next row.
                continue;
            }
            Element[] matchElements = e.select("tr > td.standardbunka").toArray(new Element[0]);
            Element[] finishedInfoElements = e.select("tr > td.vetsipismo").toArray(new Element[0]);
            String prediction;

            // Get Prediction
            prediction = e.select("tr > td.barvapodtipek02").text();
            if (prediction.length() == 0) {
                prediction = e.select("tr > td.barvapodtipek10").text();
            }
            if (prediction.length() == 0) {
                prediction = e.select("tr > td.barvapodtipek1").text();
            }
            if (prediction.length() == 0) {
                prediction = e.select("tr > td.barvapodtipek2").text();
            }
            if (prediction.length() == 0) {
                prediction = e.select("tr > td.barvapodtipek0").text();
            }

            // Is Valid Match Element? A row without the standard cells has no teams to show.
            if (prediction.length() == 0 || currentLeagueName.length() == 0 || matchElements.length == 0) {
                continue;
            }

            Match match = new Match();
            match.setLeague(currentLeagueName);
            // Standard cells are read by position: 0 is the start date, 1 and 2 the home and away
            // teams, 4 to 6 the home, draw and away percentages. A match row therefore needs at
            // least seven of them.
            match.setHomeTeam(matchElements[1].text());
            match.setAwayTeam(matchElements[2].text());

            match.setHomeWinPercent(matchElements[4].text());
            match.setDrawPercent(matchElements[5].text());
            match.setAwayWinPercent(matchElements[6].text());

            match.setStartDateStr(matchElements[0].text());
            // Every "0" becomes "X", so a prediction of "10" is stored as "1X".
            match.setPrediction(prediction.replace("0", "X"));
            // Score cells appear only on some rows; when present, the first two are taken as home
            // and away goals.
            if (finishedInfoElements.length != 0) {
                match.setHomeGoals(finishedInfoElements[0].text());
                match.setAwayGoals(finishedInfoElements[1].text());
            }
            // A team cell without a link gives an empty link.
            match.setHomeLink(matchElements[1].select("a").attr("href"));
            match.setAwayLink(matchElements[2].select("a").attr("href"));
            match.setType(type);
            matches.add(match);
        }
        List<String> priorityLeaguesArray = Arrays.asList(type.getPriorityLeagues());
        for (League l : leagues) {
            ArrayList<Match> matchesForLeague = new ArrayList<>();
            for (Match m : matches) {
                // Each league scans every match, so the work grows with the number of leagues
                // times the number of matches.
                if (m.getLeague().equalsIgnoreCase(l.getName())) {
                    matchesForLeague.add(m);
                }
            }
            l.setMatches(matchesForLeague);
            // Priority uses an exact, case-sensitive list lookup, unlike the case-insensitive
            // grouping above.
            l.setPriority(priorityLeaguesArray.contains(l.getName()));
        }
        // Priority leagues first
        Collections.sort(leagues, new Comparator<League>() {
            @Override
            public int compare(League o1, League o2) {
                return Boolean.compare(o2.getPriority(), o1.getPriority());
            }
        });
        return leagues;
    }

    private static void sortLeaguesAlphabetically(ArrayList<League> leagues) {
        Collections.sort(leagues, new Comparator<League>() {
            @Override
            public int compare(League o1, League o2) {
                return (o1.getName()).compareToIgnoreCase(o2.getName());
            }
        });
    }
}
