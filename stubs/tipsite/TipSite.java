// Stand-in for the tips website, which cannot be reached from these machines: a small local HTTP
// server that computes, from tips.txt beside it, each sport's daily tips page and each team's page
// in the shape that the app's parsers read, and serves one placeholder team image.
// Run: java stubs/tipsite/TipSite.java [port]   (from the repository's root; port 18087 by default)
package tipsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipSite {

    private static final String DIR = "stubs/tipsite/";

    private final List<String[]> fixtures = new ArrayList<>();
    private final List<String[]> results = new ArrayList<>();
    private final Map<String, Double> lines = new HashMap<>();
    /** Team names by "sport|slug", the slug being the name in a team page's link. */
    private final Map<String, String> teams = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18087;
        start(port);
        System.out.println("Stand-in tips site on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        TipSite site = new TipSite();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", site::handle);
        server.start();
        return server;
    }

    private TipSite() throws IOException {
        for (String row : Files.readAllLines(Paths.get(DIR + "tips.txt"), StandardCharsets.UTF_8)) {
            if (row.isEmpty() || row.startsWith("#")) {
                continue;
            }
            String[] f = row.split("\\|");
            if (f[0].equals("line")) {
                lines.put(f[1] + "|" + f[2], Double.parseDouble(f[3]));
                continue;
            }
            int first = f[0].equals("fixture") ? 4 : 3;
            (first == 4 ? fixtures : results).add(f);
            teams.put(f[1] + "|" + slug(f[first]), f[first]);
            teams.put(f[1] + "|" + slug(f[first + 1]), f[first + 1]);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String sport = query.getOrDefault("sekce", "");
        String team = teams.get(sport + "|" + query.get("tym"));
        byte[] body;
        String type = "text/html; charset=utf-8";
        int status = 200;
        if (exchange.getRequestURI().getPath().equals("/images/team.png")) {
            body = Files.readAllBytes(Paths.get(DIR + "team.png"));
            type = "image/png";
        } else if ("quicktips".equals(query.get("clanek"))) {
            body = tipsPage(sport).getBytes(StandardCharsets.UTF_8);
        } else if ("tym".equals(query.get("clanek")) && team != null) {
            body = teamPage(sport, team).getBytes(StandardCharsets.UTF_8);
        } else {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Matches run in data order; a league header opens each run of one league's matches. */
    private String tipsPage(String sport) {
        StringBuilder html = new StringBuilder("<html><body><div id=\"quicktips\"><table><tbody>\n");
        String league = null;
        for (String[] f : fixtures) {
            if (!f[1].equals(sport)) {
                continue;
            }
            if (!f[2].equals(league)) {
                league = f[2];
                html.append("<tr><td class=\"odseknutiligy\" colspan=\"10\"><a href=\"./index.php?clanek=tabulky&amp;sekce=")
                        .append(sport).append("&amp;liga=").append(slug(league)).append("\">").append(escape(league))
                        .append("</a></td></tr>\n");
            }
            int home = Integer.parseInt(f[6]), draw = Integer.parseInt(f[7]), away = Integer.parseInt(f[8]);
            String tip = home >= 50 ? "1" : away >= 50 ? "2" : draw >= home && draw >= away ? "0" : home > away ? "10" : "02";
            String[] score = f[9].split(":");
            html.append("<tr>").append(cell("standardbunka", f[3]))
                    .append(cell("standardbunka", teamLink(sport, f[4]))).append(cell("standardbunka", teamLink(sport, f[5])))
                    .append(cell("standardbunka", "")).append(cell("standardbunka", home + " %"))
                    .append(cell("standardbunka", draw + " %")).append(cell("standardbunka", away + " %"))
                    .append(cell("vetsipismo", score[0])).append(cell("vetsipismo", score[1]))
                    .append(cell("barvapodtipek" + tip, tip)).append("</tr>\n");
        }
        return html.append("</tbody></table></div></body></html>\n").toString();
    }

    /** Every figure follows from the team's results in this sport, oldest first. */
    private String teamPage(String sport, String team) {
        int games = 0, wins = 0, draws = 0, losses = 0, over = 0, scoredIn = 0, concededIn = 0;
        StringBuilder form = new StringBuilder("<td>Form</td>");
        for (String[] r : results) {
            boolean home = r[3].equals(team);
            if (!r[1].equals(sport) || !home && !r[4].equals(team)) {
                continue;
            }
            String[] score = r[5].split(":");
            int scored = Integer.parseInt(score[home ? 0 : 1]), conceded = Integer.parseInt(score[home ? 1 : 0]);
            games++;
            String outcome = scored > conceded ? "vyhry" : scored < conceded ? "prohry" : "remizy";
            wins += scored > conceded ? 1 : 0;
            draws += scored == conceded ? 1 : 0;
            losses += scored < conceded ? 1 : 0;
            over += scored + conceded > lines.getOrDefault(sport + "|" + r[2], lines.get(sport + "|*")) ? 1 : 0;
            scoredIn += scored > 0 ? 1 : 0;
            concededIn += conceded > 0 ? 1 : 0;
            form.append(cell("ctverecek" + outcome, ""));
        }
        int overShare = games == 0 ? 0 : Math.round(100f * over / games);
        int underShare = games == 0 ? 0 : 100 - overShare;
        String row = "<tr><td></td><td></td><td></td></tr>";
        return "<html><body><div id=\"pravy-sloupec-vlevo\"><table><tbody>\n"
                + "<tr><td><img src=\"./images/team.png\"></td><td>" + escape(team) + "</td></tr>\n"
                + "<tr>" + form + "</tr>\n</tbody></table></div>\n"
                + "<div id=\"tri-tabulky-statistik\"><div id=\"profil-statistika-0\">\n"
                + "<table><tbody><tr><th>Games (W - D - L)</th></tr><tr><td>" + games + " (" + wins + " - " + draws
                + " - " + losses + ")</td></tr></tbody></table>\n"
                + "<table><tbody>" + row + "</tbody></table>\n"
                + "<table><tbody>" + row + row + row
                + "<tr><td>Under</td><td></td><td>" + underShare + " %</td></tr>"
                + "<tr><td>Over</td><td></td><td>" + overShare + " %</td></tr></tbody></table>\n"
                + "<table><tbody>" + row + "<tr><td>Scored in</td><td>" + scoredIn + "x</td></tr>" + row + row
                + "<tr><td>Conceded in</td><td>" + concededIn + "x</td></tr></tbody></table>\n"
                + "</div></div></body></html>\n";
    }

    private static String teamLink(String sport, String team) {
        return "<a href=\"./index.php?clanek=tym&amp;sekce=" + sport + "&amp;tym=" + slug(team) + "\">" + escape(team) + "</a>";
    }

    private static String cell(String cssClass, String html) {
        return "<td class=\"" + cssClass + "\">" + html + "</td>";
    }

    private static String slug(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
