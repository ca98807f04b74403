// Stand-in for the BoomMenu UI library (com.nightonke.boommenu), which no registry here serves.
package com.nightonke.boommenu.BoomButtons;

/** A menu button with its text and image inside a circle. */
public class TextInsideCircleButton {

    public static class Builder {
        public int normalImageRes;
        public String normalText;
        public OnBMClickListener listener;

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        public Builder normalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
