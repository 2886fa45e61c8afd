package the.mod.hub.enki;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stands in for the app's API servers: the endpoint shared by ColorButtonAction, HistoryLoader,
 * PositionClickListener and PageClickListener2 (records, dates, a day's items), ItemsFragment's
 * list and BackupCallback's config. It runs on 127.0.0.1 with a certificate made at start for the
 * hosts of the app's URLs, and is reached through the proxy settings; start() also makes the host
 * trust that certificate and verify host names. Names come from the app's tables at run time; the
 * data set (five days around today, three items a day, four records, five list rows) is its own.
 */
public class ApiStandIn {
    static MockWebServer server;
    static HeldCertificate certificate;
    static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    static final int[] ITEM_FIELDS = {0, 2, 1284, 2, 11, 1352, 13, 10, 2709, 23, 9, 899, 32, 12, 1975, 44, 9, 1925, 53, 9, 2528,
            62, 6, 679, 68, 9, 3248, 77, 9, 708, 86, 4, 541, 90, 4, 2074, 94, 5, 1450, 99, 5, 2781};
    static final int[] LIST_FIELDS = {17, 10, 1689, 27, 6, 2456, 33, 7, 661, 40, 4, 361};
    static final int[] CONFIG_KEYS = {272, 4, 2850, 276, 7, 425, 290, 7, 1838, 297, 7, 701, 304, 3, 3164, 307, 7, 433};

    static String d(short[] table, int start, int length, int key) {
        return StringDecoder.decodeChars(table, start, length, key);
    }

    static String sharedUrl() {
        return d(ColorButtonAction.encodedTableOf(), 27, 35, 680);
    }

    static String listUrl() {
        return d(ItemsFragment.encodedStrings(), 3, 35, 1402);
    }

    static String configUrl() {
        short[] t = BackupCallback.getEncodedData();
        return d(t, 229, 40, 574) + d(t, 220, 9, 1000) + d(t, 216, 4, 3131) + d(t, 0, 8, 1766) + d(t, 8, 208, 1192);
    }

    public static void start() throws Exception {
        LOG.setLevel(Level.WARNING);
        // One certificate for the whole run: the platform may keep the trust store it read first.
        if (certificate == null) {
            HeldCertificate.Builder builder = new HeldCertificate.Builder();
            for (String url : new String[] {sharedUrl(), listUrl(), configUrl()}) builder.addSubjectAlternativeName(HttpUrl.get(url).host());
            certificate = builder.build();
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("stand-in", certificate.certificate());
            File file = File.createTempFile("stand-in", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trusted.store(out, "stand-in".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        }
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        server = new MockWebServer();
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("CONNECT")) return peek();
                String path = request.getPath();
                try {
                    String body = answer(HttpUrl.get("https://" + request.getHeader("Host") + path + (path.contains("?") ? "&" : "?") + request.getBody().readUtf8()));
                    return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
    }

    public static void stop() throws IOException {
        server.shutdown();
    }

    static boolean same(HttpUrl url, String appUrl) {
        HttpUrl app = HttpUrl.get(appUrl);
        return url.host().equals(app.host()) && url.encodedPath().equals(app.encodedPath());
    }

    static String answer(HttpUrl url) throws Exception {
        if (same(url, sharedUrl())) {
            short[] h = HistoryLoader.encodedTable(), p = PageClickListener2.encodedTable();
            String action = String.valueOf(url.queryParameter(d(ColorButtonAction.encodedTableOf(), 0, 6, 2152)));
            if (action.equals(d(ColorButtonAction.encodedTableOf(), 6, 17, 1753))) return records();
            if (action.equals(d(p, 14, 7, 1939))) return items(url.queryParameter(d(p, 21, 13, 914)));
            String day = url.queryParameter(d(h, 79, 12, 1076));
            if (action.equals(d(h, 115, 13, 2762))) return day == null ? dates() : items(day);
        }
        if (same(url, listUrl())) return list();
        if (same(url, configUrl())) return config();
        return null;
    }

    static Date day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.getTime();
    }

    static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat(d(HistoryLoader.encodedTable(), 4, 10, 1685), Locale.getDefault());
    }

    static String dates() {
        short[] h = HistoryLoader.encodedTable();
        JsonArray days = new JsonArray();
        for (int offset = -2; offset <= 2; offset++) {
            JsonObject day = new JsonObject();
            day.addProperty(d(h, 30, 4, 656), dayFormat().format(day(offset)));
            days.add(day);
        }
        JsonObject answer = new JsonObject();
        answer.add(d(h, 0, 4, 331), days);
        return answer.toString();
    }

    static String items(String day) {
        short[] t = ItemListLoader.getEncodedTable();
        SimpleDateFormat time = new SimpleDateFormat(d(t, 142, 16, 876), Locale.getDefault());
        String first = d(t, 140, 1, 2069), second = d(t, 141, 1, 1488);
        JsonArray items = new JsonArray();
        for (int offset = -2; offset <= 2; offset++) {
            if (!dayFormat().format(day(offset)).equals(day)) continue;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day(offset));
            for (int i = 0; i < 3; i++) {
                calendar.set(Calendar.HOUR_OF_DAY, 10 + 3 * i);
                calendar.set(Calendar.MINUTE, 15 * i);
                String text = time.format(calendar.getTime());
                int end = text.lastIndexOf(second), start = text.lastIndexOf(first, end - 1);
                JsonObject item = new JsonObject();
                item.addProperty(d(t, 104, 10, 1073), text.substring(0, start));
                item.addProperty(d(t, 127, 5, 336), text.substring(start + 1, end));
                item.addProperty(d(t, 132, 7, 1832), text.substring(end + 1));
                for (int f = 0; f < ITEM_FIELDS.length; f += 3) {
                    item.addProperty(d(t, ITEM_FIELDS[f], ITEM_FIELDS[f + 1], ITEM_FIELDS[f + 2]), (char) ('A' + f / 3) + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH) * 10 + i));
                }
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty(d(t, 114, 6, 520), d(t, 120, 3, 2785));
        answer.add(d(t, 123, 4, 3087), items);
        return answer.toString();
    }

    static String records() throws Exception {
        Field field = RecordsCallback.class.getDeclaredField("encodedTable");
        field.setAccessible(true);
        short[] r = (short[]) field.get(null), m = MapProvider.encodedTableOf();
        SimpleDateFormat format = new SimpleDateFormat(d(r, 4, 19, 731), Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        JsonArray records = new JsonArray();
        for (int i = 0; i < 4; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 9 + 2 * i);
            calendar.set(Calendar.MINUTE, 0);
            JsonObject record = new JsonObject();
            record.addProperty(d(r, 42, 10, 414), format.format(calendar.getTime()));
            record.addProperty(d(m, 8, 18, 2795), "R" + (i + 1));
            record.addProperty(d(m, 26, 20, 1965), "S" + (calendar.get(Calendar.DAY_OF_MONTH) * 10 + i));
            records.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add(d(r, 0, 4, 2950), records);
        return answer.toString();
    }

    static String list() {
        short[] t = JsonListParser.getTable();
        JsonObject answer = new JsonObject();
        for (int n = 1; n <= 5; n++) {
            JsonObject row = new JsonObject();
            row.addProperty(d(t, 9, 8, 1742), "A" + n + d(t, 0, 1, 564) + "B" + n);
            for (int f = 0; f < LIST_FIELDS.length; f += 3) {
                row.addProperty(d(t, LIST_FIELDS[f], LIST_FIELDS[f + 1], LIST_FIELDS[f + 2]), (char) ('C' + f / 3) + String.valueOf(n));
            }
            JsonArray array = new JsonArray();
            array.add(row);
            answer.add(d(t, 1, 8, 2289) + n, array);
        }
        return answer.toString();
    }

    static String config() {
        short[] t = BackupCallback.getEncodedData();
        JsonObject config = new JsonObject();
        for (int k = 0; k < CONFIG_KEYS.length; k += 3) config.addProperty(d(t, CONFIG_KEYS[k], CONFIG_KEYS[k + 1], CONFIG_KEYS[k + 2]), "c" + (k / 3 + 1));
        config.addProperty(d(t, 283, 7, 2613), "1.0");
        JsonArray answer = new JsonArray();
        answer.add(config);
        return answer.toString();
    }
}
