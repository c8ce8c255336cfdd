// Stand-in for the Yahoo placement cache's asset-load listener (obfuscated fk): resumes the waiting
// coroutine with the load error, or null on success.
package fk;

import com.yahoo.ads.b_2;
import com.yahoo.ads.u;

import kotlinx.coroutines.CancellableContinuation;

public final class LoadAssetsCallback implements b_2.a_2 {
    public final CancellableContinuation<u> continuation;

    public LoadAssetsCallback(CancellableContinuation<u> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void a(u error) {
        if (continuation.isActive()) {
            continuation.resumeWith(error);
        }
    }
}
