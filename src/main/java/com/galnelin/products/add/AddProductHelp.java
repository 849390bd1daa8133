/*
 * Shows a static help screen: once the layout is inflated and nine text views are bound, each is
 * filled from a string resource parsed as HTML, and the back button closes the screen through
 * normal back navigation.
 */
package com.galnelin.products.add;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.R;

import moxy.MvpAppCompatActivity;

public class AddProductHelp extends MvpAppCompatActivity {
    @BindView(R.id.txt_first)
    TextView first;

    @BindView(R.id.txt_sec)
    TextView second;

    @BindView(R.id.txt_thir)
    TextView third;

    @BindView(R.id.txt_four)
    TextView fourth;

    @BindView(R.id.txt_five)
    TextView five;

    @BindView(R.id.txt_six)
    TextView six;

    @BindView(R.id.txt_seven)
    TextView seven;

    @BindView(R.id.txt_eight)
    TextView eight;

    @BindView(R.id.txt_nine)
    TextView nine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_help);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; until then every text field is null.
        ButterKnife.bind(this);

        // Html.fromHtml renders markup in the string resources as styled text instead of showing
        // the tags literally.
        first.setText(Html.fromHtml(getString(R.string.small_1)));

        second.setText(Html.fromHtml(getString(R.string.second_help)));

        third.setText(Html.fromHtml(getString(R.string.small_2)));

        fourth.setText(Html.fromHtml(getString(R.string.small_3)));

        five.setText(Html.fromHtml(getString(R.string.small_4)));

        six.setText(Html.fromHtml(getString(R.string.second_help)));

        seven.setText(Html.fromHtml(getString(R.string.small_5)));

        eight.setText(Html.fromHtml(getString(R.string.small_3)));

        nine.setText(Html.fromHtml(getString(R.string.small_6)));
    }

    @OnClick(R.id.back)
    public void onBack(){
        // Sends the header button through onBackPressed, so it behaves exactly like the system
        // back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
