// Stand-in for the Yahoo Mobile SDK's VideoPlayer interface (obfuscated k0): w() plays again from
// the start; a_2 listeners get the position (k) and the end.
package com.yahoo.ads;

public interface k0_2 {
    interface a_2 {
        void k(int positionMs);

        void onComplete();
    }

    int getDuration();

    int getCurrentPosition();

    void play();

    void pause();

    void w();

    void setVolume(float volume);

    float getVolume();

    void addListener(a_2 listener);
}
