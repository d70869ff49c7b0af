package com.tallafen.picture;

/**
 * Options for PictureSelectorManager: how many pictures may be picked and the crop shape. Built
 * with Builder; values left unset stay 0/false, which the manager turns into its defaults.
 */
public class PictureSelectorConfig {
    int maxSelectNum;
    int aspectRatioX;
    int aspectRatioY;
    boolean cropCircular;

    private PictureSelectorConfig(Builder builder) {
        this.maxSelectNum = builder.maxSelectNum;
        this.aspectRatioX = builder.aspectRatioX;
        this.aspectRatioY = builder.aspectRatioY;
        this.cropCircular = builder.cropCircular;
    }

    public static class Builder {
        private int maxSelectNum;
        private int aspectRatioX;
        private int aspectRatioY;
        private boolean cropCircular;

        public Builder setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        /**
         * Width part of the crop ratio, e.g. 16 for 16:9.
         */
        public Builder setAspectRatioX(int aspectRatioX) {
            this.aspectRatioX = aspectRatioX;
            return this;
        }

        public Builder setAspectRatioY(int aspectRatioY) {
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        /**
         * Shows a round crop frame.
         */
        public Builder setCropCircular(boolean cropCircular) {
            this.cropCircular = cropCircular;
            return this;
        }

        public PictureSelectorConfig create() {
            return new PictureSelectorConfig(this);
        }
    }
}
