// Stand-in for the Smaato SDK's VAST model Icon: one industry <Icon>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Icon {
    public final String program;
    public final String xPosition;
    public final String yPosition;
    public final String duration;
    public final String offset;

    Icon(Builder b) {
        this.program = b.program;
        this.xPosition = b.xPosition;
        this.yPosition = b.yPosition;
        this.duration = b.duration;
        this.offset = b.offset;
    }

    public static final class Builder {
        String program;
        String xPosition;
        String yPosition;
        String duration;
        String offset;

        public Builder setProgram(String program) {
            this.program = program;
            return this;
        }

        public Builder setXPosition(String xPosition) {
            this.xPosition = xPosition;
            return this;
        }

        public Builder setYPosition(String yPosition) {
            this.yPosition = yPosition;
            return this;
        }

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        public Icon build() {
            return new Icon(this);
        }
    }
}
