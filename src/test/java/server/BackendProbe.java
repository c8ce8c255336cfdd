package server;

/** Lets tests read what the stand-in backend holds for an account. */
public final class BackendProbe {
    private BackendProbe() {
    }

    public static String pushKeyOf(BackendServer server, String email) {
        synchronized (server.backend) {
            for (Backend.Account account : server.backend.data.accounts) {
                if (email.equals(account.user_email)) {
                    return account.push_key;
                }
            }
        }
        return null;
    }

    public static long xcAmountOf(BackendServer server, String email) {
        synchronized (server.backend) {
            for (Backend.Account account : server.backend.data.accounts) {
                if (email.equals(account.user_email)) {
                    return account.xc_amount;
                }
            }
        }
        return -1;
    }
}
