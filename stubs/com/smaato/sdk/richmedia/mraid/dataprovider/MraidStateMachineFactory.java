// Stand-in for the Smaato SDK's MRAID state machine: the states an MRAID ad moves through.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidStateMachineFactory {
    public enum State {
        LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
    }

    private MraidStateMachineFactory() {
    }
}
