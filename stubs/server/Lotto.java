// Stand-in for the app's backend (see BackendServer): the lotto rounds, their tickets, draws,
// ranks and prizes, kept in memory.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

/**
 * Round k (its lotto_time and issue number) runs from (k-1)*interval to its draw at k*interval
 * (epoch seconds). A draw picks five balls and a bonus from 1..maxBall; a ticket's rank comes
 * from its hits among the five and whether its sixth number is the bonus. Each rank shares its part of the pool (the round's ticket XCash
 * plus what earlier rounds carried forward); an unwon first prize is carried forward.
 */
final class Lotto {
    static final class Config {
        long interval_sec = 3600;
        int max_ball = 45;
        long ticket_xc = 100000;
        /** Percent of the round's pool for ranks 1..9. */
        double[] prize_share = {40, 15, 10, 8, 7, 6, 5, 4, 3};
        long forward;
        boolean prize_in_xc = true;
    }

    static final class Ticket {
        String user_issue_dtl_no;
        String user_code;
        int[] balls;
        int lotto_b;
        long reg_dt;
        int rank;
        long prize;
    }

    static final class Round {
        long k;
        final List<Ticket> tickets = new ArrayList<>();
        int[] balls;
        int bonus;
        long forwardIn;
        long pool;
        boolean calculated;
    }

    final Config config;
    final TreeMap<Long, Round> rounds = new TreeMap<>();
    private long lastDetailNo;
    private final Random random = new Random();
    /** Called with each paid prize: user code, XCash, round. */
    final PrizeSink sink;

    interface PrizeSink {
        void pay(String userCode, long xc, Round round, Ticket ticket);
    }

    Lotto(Config config, PrizeSink sink) {
        this.config = config;
        this.sink = sink;
    }

    long currentRound(long now) {
        return Math.floorDiv(now, config.interval_sec) + 1;
    }

    long drawTime(long k) {
        return k * config.interval_sec;
    }

    Round round(long k) {
        return rounds.computeIfAbsent(k, key -> {
            Round r = new Round();
            r.k = key;
            return r;
        });
    }

    Ticket issue(long k, String userCode, long now, int[] numbers) {
        Ticket t = new Ticket();
        t.user_issue_dtl_no = String.format("%020d", ++lastDetailNo);
        t.user_code = userCode;
        int[] picked = numbers != null ? numbers : pick(random, 6, config.max_ball);
        t.balls = Arrays.copyOf(picked, 5);
        Arrays.sort(t.balls);
        t.lotto_b = picked[5];
        t.reg_dt = now;
        round(k).tickets.add(t);
        return t;
    }

    static int[] pick(Random random, int count, int max) {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            all.add(i);
        }
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = all.remove(random.nextInt(all.size()));
        }
        return out;
    }

    long pool(Round r) {
        return r.calculated ? r.pool : r.forwardIn + r.tickets.size() * config.ticket_xc;
    }

    /** Draws and pays every round whose draw time has passed, oldest first. */
    void settle(long now) {
        long open = currentRound(now);
        long carry = config.forward;
        for (Round r : new ArrayList<>(rounds.values())) {
            if (r.k >= open) {
                r.forwardIn = carry;
                continue;
            }
            if (!r.calculated) {
                r.forwardIn = carry;
                draw(r);
            }
            carry = r.pool * (long) config.prize_share[0] / 100 * (winners(r, 1) == 0 ? 1 : 0) + leftover(r);
        }
        if (!rounds.containsKey(open)) {
            round(open).forwardIn = carry;
        }
    }

    private long leftover(Round r) {
        long left = 0;
        for (int rank = 2; rank <= 9; rank++) {
            if (winners(r, rank) == 0) {
                left += r.pool * (long) config.prize_share[rank - 1] / 100;
            }
        }
        return left;
    }

    int winners(Round r, int rank) {
        int n = 0;
        for (Ticket t : r.tickets) {
            if (t.rank == rank) {
                n++;
            }
        }
        return n;
    }

    private void draw(Round r) {
        int[] picked = pick(new Random(r.k * 7919L + 17), 6, config.max_ball);
        r.balls = Arrays.copyOf(picked, 5);
        Arrays.sort(r.balls);
        r.bonus = picked[5];
        r.pool = r.forwardIn + r.tickets.size() * config.ticket_xc;
        for (Ticket t : r.tickets) {
            t.rank = rank(r, t);
        }
        for (int rank = 1; rank <= 9; rank++) {
            int n = winners(r, rank);
            if (n == 0) {
                continue;
            }
            long each = r.pool * (long) config.prize_share[rank - 1] / 100 / n;
            for (Ticket t : r.tickets) {
                if (t.rank == rank) {
                    t.prize = each;
                    sink.pay(t.user_code, each, r, t);
                }
            }
        }
        r.calculated = true;
    }

    /** 5 hits: 1; 4 hits: 2 with the bonus, else 3; 3: 4/5; 2: 6/7; 1: 8/9; none: 0 (drop-out). */
    static int rank(Round r, Ticket t) {
        int hits = 0;
        for (int b : t.balls) {
            for (int d : r.balls) {
                if (b == d) {
                    hits++;
                }
            }
        }
        boolean bonus = t.lotto_b == r.bonus;
        switch (hits) {
            case 5: return 1;
            case 4: return bonus ? 2 : 3;
            case 3: return bonus ? 4 : 5;
            case 2: return bonus ? 6 : 7;
            case 1: return bonus ? 8 : 9;
            default: return 0;
        }
    }

    /** Whether a ball of the ticket is one of the draw's five (1), the bonus (2) or neither (0). */
    static int ballKind(Round r, int ball) {
        if (r.balls == null) {
            return 0;
        }
        for (int d : r.balls) {
            if (d == ball) {
                return 1;
            }
        }
        return ball == r.bonus ? 2 : 0;
    }
}
