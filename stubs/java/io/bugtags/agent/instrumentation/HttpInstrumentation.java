// Stand-in for Bugtags (io.bugtags.agent.instrumentation.HttpInstrumentation): the Bugtags Gradle plugin wraps
// URL connections to record network traffic for crash reports. No Bugtags service here: the connection is
// returned as it is, and the last one is kept where a test can read it.
package io.bugtags.agent.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {
    public static volatile URLConnection lastConnection;

    public static URLConnection openConnection(URLConnection connection) {
        lastConnection = connection;
        return connection;
    }
}
