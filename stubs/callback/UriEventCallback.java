// Stand-in for the Yahoo Mobile SDK's action callback (renamed into callback): told the events of an
// action, such as the ad leaving the application.
package callback;

import com.yahoo.ads.d0_2;

import java.util.Map;

public interface UriEventCallback extends d0_2.a_2 {
    void b(String event, Map<String, String> parameters);
}
