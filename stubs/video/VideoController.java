// Stand-in for the Yahoo Mobile SDK player's command thread (renamed into video.VideoController):
// playback commands run one by one on its handler thread.
package video;

import app.worker.HandlerThreadWorker;

public final class VideoController extends HandlerThreadWorker {
    public volatile float volume = 1.0f;

    public void execute(Runnable command) {
        handler.post(() -> process(command));
    }

    @Override
    public void process(Object item) {
        ((Runnable) item).run();
    }

    public void quit() {
        thread.quitSafely();
    }
}
