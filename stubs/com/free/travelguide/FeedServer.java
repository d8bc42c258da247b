// Stand-in for the feed's web server (no internet here). install() routes the app's https requests here:
// each answers with the bytes of the file that the system property "feed" names, and fails as an
// unreachable host would (IOException) when "feed" is unset or names no file.
package com.free.travelguide;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class FeedServer extends URLStreamHandler {

    public static void install() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new FeedServer() : null);
        } catch (Error alreadyInstalled) {
            // set once for the whole JVM
        }
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new URLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public InputStream getInputStream() throws IOException {
                String feed = System.getProperty("feed");
                if (feed == null) {
                    throw new IOException("Unreachable: " + url);
                }
                return new FileInputStream(feed);
            }
        };
    }
}
