// Stand-in for the BoomMenu UI library (com.nightonke.boommenu), which no registry here serves.
// A tap opens the menu as a dialog list of its buttons, each with its text and image.
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends Button implements View.OnClickListener {
    private final List<TextInsideCircleButton.Builder> builders = new ArrayList<>();
    private PiecePlaceEnum piecePlaceEnum = PiecePlaceEnum.DOT_9_1;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** This stand-in has one look: a dialog list. */
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
        this.piecePlaceEnum = piecePlaceEnum;
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    /**
     * Ignored here, where BoomMenu places the opened buttons by this value.
     */
    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    /** The button shows the colour, and dark grey while it is pressed. */
    public void setNormalColor(int color) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.DKGRAY));
        background.addState(new int[0], new ColorDrawable(color));
        setBackground(background);
    }

    public void addBuilder(TextInsideCircleButton.Builder builder) {
        builders.add(builder);
    }

    public void clearBuilders() {
        builders.clear();
    }

    @Override
    public void onClick(View view) {
        final List<TextInsideCircleButton.Builder> shown = new ArrayList<>(builders);
        ArrayAdapter<TextInsideCircleButton.Builder> adapter = new ArrayAdapter<TextInsideCircleButton.Builder>(
                getContext(), android.R.layout.select_dialog_item, android.R.id.text1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setText(getItem(position).normalText);
                text.setCompoundDrawablesWithIntrinsicBounds(getItem(position).normalImageRes, 0, 0, 0);
                return text;
            }
        };
        new AlertDialog.Builder(getContext())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (shown.get(which).listener != null) {
                            shown.get(which).listener.onBoomButtonClick(which);
                        }
                    }
                })
                .show();
    }
}
