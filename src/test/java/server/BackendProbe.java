/*
 * Static helpers that read and change a running BackendServer's in-memory Backend from tests.
 * Every helper holds the lock on server.backend while it works, so its reads and writes happen as
 * one step against any other code that takes that lock. Round numbers come from the current time
 * in epoch seconds, and helpers that read a drawn round settle the lotto up to now first so that
 * round exists in rounds.
 */
package server;

/** Lets tests read what the stand-in backend holds for an account. */
public final class BackendProbe {
    private BackendProbe() {
    }

    /**
     * Searches the accounts by email; null when none matches, or the account's own push_key, which
     * may itself be null.
     */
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
        // -1 stands for no account with that email.
        return -1;
    }

    /** The last drawn round's number (its lotto_time). */
    public static long lastDrawnRound(BackendServer server) {
        synchronized (server.backend) {
            // currentRound of now is the round still open, so the one before it is the last drawn:
            // if now falls in round 100 this returns 99. Java locks are re-entrant, so helpers
            // already holding the lock can call this.
            return server.backend.lotto.currentRound(System.currentTimeMillis() / 1000) - 1;
        }
    }

    /**
     * Gives the account a ticket of the last drawn round with the drawn numbers (and the bonus), a
     * first prize of prizeXc; returns the ticket's number.
     */
    public static String winFirstPrize(BackendServer server, String userCode, long prizeXc) {
        synchronized (server.backend) {
            Lotto lotto = server.backend.lotto;
            // Settles up to now so the last drawn round is in rounds with its balls and bonus
            // before it is read.
            lotto.settle(System.currentTimeMillis() / 1000);
            Lotto.Round round = lotto.rounds.get(lastDrawnRound(server));
            // Copying to length 6 keeps the first five balls and leaves index 5 for the bonus.
            int[] numbers = java.util.Arrays.copyOf(round.balls, 6);
            numbers[5] = round.bonus;
            // The ticket is dated drawTime(k - 1) rather than now.
            Lotto.Ticket ticket = lotto.issue(round.k, userCode, lotto.drawTime(round.k - 1), numbers);
            // The ticket is issued after the round was settled, so its rank and prize are set here
            // by hand.
            ticket.rank = Lotto.rank(round, ticket);
            ticket.prize = prizeXc;
            return ticket.user_issue_dtl_no;
        }
    }

    /** The user's winning tickets of the last drawn round: how many, and the sum of their prizes. */
    public static long[] winnings(BackendServer server, String userCode) {
        synchronized (server.backend) {
            long[] won = new long[2];
            // Assumes the last drawn round has been settled; a missing round makes this throw
            // NullPointerException.
            for (Lotto.Ticket t : server.backend.lotto.rounds.get(lastDrawnRound(server)).tickets) {
                // Only tickets with a rank above 0 count as winning.
                if (t.user_code.equals(userCode) && t.rank > 0) {
                    won[0]++;
                    won[1] += t.prize;
                }
            }
            return won;
        }
    }

    /** The drawn numbers of the last drawn round: five balls, then the bonus. */
    public static int[] lastDraw(BackendServer server) {
        synchronized (server.backend) {
            server.backend.lotto.settle(System.currentTimeMillis() / 1000);
            Lotto.Round round = server.backend.lotto.rounds.get(lastDrawnRound(server));
            int[] numbers = java.util.Arrays.copyOf(round.balls, 6);
            numbers[5] = round.bonus;
            return numbers;
        }
    }

    /** Whether the server gives lotto prizes in XCash (true) or as their USD value. */
    public static void prizesInXCash(BackendServer server, boolean inXCash) {
        synchronized (server.backend) {
            server.backend.data.lotto.prize_in_xc = inXCash;
        }
    }

    /** Issues count tickets of the open round to the account, with numbers the server picks. */
    public static void issueTickets(BackendServer server, String userCode, int count) {
        synchronized (server.backend) {
            Lotto lotto = server.backend.lotto;
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < count; i++) {
                // Each ticket is dated now in the round open now.
                lotto.issue(lotto.currentRound(now), userCode, now, null);
            }
        }
    }

    /** Issues a ticket of the round before the last drawn one to the account, so that round is drawn too. */
    public static void playRoundBefore(BackendServer server, String userCode) {
        synchronized (server.backend) {
            Lotto lotto = server.backend.lotto;
            // k is two rounds before the open one.
            long k = lastDrawnRound(server) - 1;
            lotto.issue(k, userCode, lotto.drawTime(k - 1), null);
            // Settling after the issue draws round k with the new ticket in it.
            lotto.settle(System.currentTimeMillis() / 1000);
        }
    }

    /** The drawn numbers of round k: five balls, then the bonus. */
    public static int[] draw(BackendServer server, long k) {
        synchronized (server.backend) {
            // Round k must already be settled, or this throws NullPointerException.
            Lotto.Round round = server.backend.lotto.rounds.get(k);
            int[] numbers = java.util.Arrays.copyOf(round.balls, 6);
            numbers[5] = round.bonus;
            return numbers;
        }
    }
}
