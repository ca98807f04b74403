// Stand-in for the BoomMenu UI library (com.nightonke.boommenu), which no registry here serves.
package com.nightonke.boommenu.BoomButtons;

/** Called with the index of the menu button that was chosen. */
public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
