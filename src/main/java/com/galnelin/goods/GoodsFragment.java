/*
 * Shows the account's goods in a sorted, searchable list. Goods cached in Paper are shown on
 * resume, and the presenter is then asked for all goods; results come back through the GoodsView
 * calls showGoods and showError. The "is_from_order" argument switches between two modes. In
 * normal mode, tapping an item or the add card opens AddGoodsActivity. In order mode, a tap asks
 * for a quantity and returns that one good, while the add card returns every selected good as the
 * host activity's result and finishes it.
 */
package com.galnelin.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.generalui.MainActivity;
import com.galnelin.goods.add.AddGoodsActivity;
import com.galnelin.help.ItemGoodsClicklistener;
import com.galnelin.help.KeyboardUtil;
import com.galnelin.model.Goods;

import io.paperdb.Paper;
import io.paperdb.PaperDbException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

public class GoodsFragment extends MvpAppCompatFragment implements GoodsView {

    @InjectPresenter
    GoodsActivityPresenter presenter;

    @BindView(R.id.linearLayout_no_data)
    LinearLayout noData;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.search)
    EditText searchEditText;
    @BindView(R.id.close)
    ImageView clear;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.progressView)
    ConstraintLayout progressView;
    @BindView(R.id.cardView_add)
    CardView addItem;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Rebuilt on every non-empty showGoods call and null until the first one, so the search
     * listener and the clear button check it before filtering.
     */
    private GoodsAdapter adapter;
    /**
     * Switches item taps and the add card from editing goods to picking them for an order.
     */
    private boolean isFromOrder = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_goods, null);
        ButterKnife.bind(this, v);
        // Both flags are read from getArguments, so the fragment needs an arguments Bundle;
        // isFragment defaults to true, and in that case the host must be a MainActivity for the
        // drawer call to work.
        isFromOrder = getArguments().getBoolean("is_from_order", false);
        boolean isFragment = getArguments().getBoolean("isFragment", true);
        // In order mode the add card starts hidden and is shown only once the adapter reports a
        // selection, via the callback built in showGoods.
        if (isFromOrder) {
            addItem.setVisibility(View.GONE);
        }
        if (isFragment) {
            back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_humburger));
            // Set after ButterKnife.bind, so this listener, or the one in the else branch,
            // replaces the onBack click binding on the back view.
            back.setOnClickListener(v1 -> ((MainActivity) getActivity()).openDrawer());
        } else {
            back.setOnClickListener(v1 -> getActivity().onBackPressed());
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Queries of one or two characters show the full list; for example "ab"
                    // filters with "", while "abc" filters with "abc".
                    if (s.length() > 2) {
                        adapter.filter(s.toString());
                    } else {
                        adapter.filter("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.close)
    public void onClearCLicked() {
        searchEditText.setText("");
        if (adapter != null) {
            adapter.filter("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Goods> savedGoods = new ArrayList<>();
        try {
            // Reads the list stored under "goods" in the account's Paper book, with an empty list
            // as the default; if reading fails, the entry is deleted and savedGoods stays empty.
            savedGoods = Paper.book(AccountManager.getDBname()).read("goods", new ArrayList<Goods>());
        }catch (PaperDbException e){
            Paper.book(AccountManager.getDBname()).delete("goods");
        }
        // Cached goods are drawn at once when there are any. The presenter receives the same list
        // either way, and its answer arrives later through showGoods or showError.
        if (!savedGoods.isEmpty()){
            showGoods(savedGoods);
        }
        presenter.getAllGoods(savedGoods);
    }

    private ItemGoodsClicklistener itemClickListener() {
        return (position, goods) -> {
            goToEditGoods(position, goods);
        };
    }

    private void goToEditGoods(int position, Goods goods) {
        // In order mode a tap sets a quantity instead of opening the editor.
        if (isFromOrder){
            showSetCountPopup(goods);
        }else {
            Intent intent = new Intent(getContext(), AddGoodsActivity.class);
            // Sends the edit flag, list position and the good itself as extras, and starts
            // AddGoodsActivity with request code 999.
            intent.putExtra("is_edit", true);
            intent.putExtra("position", position);
            intent.putExtra("good", goods);
            startActivityForResult(intent, 999);
        }
    }

    private void showSetCountPopup(Goods goods) {
        Dialog dialog = new Dialog(getContext(), R.style.CustomAlertDialogStyle);
        // Lays the dialog out over the full screen with a translucent status bar before its
        // content is set.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));
        dialog.setContentView(R.layout.dialog_set_volume);
        TextView tittle = dialog.findViewById(R.id.title);
        EditText unit = dialog.findViewById(R.id.edtName);
        unit.requestFocus();
        tittle.setText("Количество");
        unit.setHint("Количество");
        dialog.findViewById(R.id.cardView_add).setOnClickListener(v -> {
            // An empty or non-numeric quantity is rejected.
            if (unit.getText().toString().isEmpty()) {
                Snackbar.make(rootView, R.string.you_must_enter_the_quantity, BaseTransientBottomBar.LENGTH_SHORT).show();
            } else {
                try {
                    // Double.parseDouble accepts input such as "2.5" but rejects "2,5"; on
                    // rejection a snackbar appears and the dialog stays open.
                    goods.setVolume(Double.parseDouble(unit.getText().toString()));
                } catch (NumberFormatException e) {
                    Snackbar.make(rootView, R.string.you_must_enter_the_quantity, BaseTransientBottomBar.LENGTH_SHORT).show();
                    return;
                }
                // The good, now holding the new volume, becomes the host activity's result under
                // "good", and the host then finishes, closing this screen.
                Intent goodIntent = new Intent();
                goodIntent.putExtra("good", goods);
                getActivity().setResult(Activity.RESULT_OK, goodIntent);
                KeyboardUtil.hideKeyboard(getActivity());
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the quantity field, focused above, can be typed into at
        // once.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @OnClick(R.id.back)
    public void onBack() {
        ChatUtils.hideSoftKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    @OnClick(R.id.cardView_add)
    public void onAddedClicked() {
        if (isFromOrder) {
            // The adapter exists by the time this runs in order mode, because the card is shown
            // only after a selection in it.
            List<Goods> selectedGoods = adapter.getSelectedGoods();
            Intent intent = new Intent();
            // Each selected good gets its own extra, and "size" tells the receiver how many to
            // read; two selections give size 2 and keys "goods0" and "goods1".
            intent.putExtra("size", selectedGoods.size());
            for (int i = 0; i < selectedGoods.size(); i++) {
                intent.putExtra("goods" + i, (Serializable) selectedGoods.get(i));
            }
            getActivity().setResult(Activity.RESULT_OK, intent);
            KeyboardUtil.hideKeyboard(getActivity());
            getActivity().finish();
        } else {
            // Outside order mode the card opens AddGoodsActivity without edit extras.
            startActivity(new Intent(getContext(), AddGoodsActivity.class));
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGoods(List<Goods> goods) {
        if (goods.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
            goodsList.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            goodsList.setVisibility(View.VISIBLE);
            // Sorts the passed list in place by name, ignoring case, before handing it to a new
            // adapter; for example "apple", "Banana" and "cherry" keep that order.
            Collections.sort(goods, new GoodsNameComparator());
            // The selection callback acts only in order mode: the add card is shown when
            // isSelected is true and hidden when it is false.
            adapter = new GoodsAdapter(itemClickListener(), goods, isFromOrder, isSelected -> {
                if (this.isFromOrder) {
                    if (isSelected) {
                        addItem.setVisibility(View.VISIBLE);
                    } else {
                        addItem.setVisibility(View.GONE);
                    }
                }
            });
            goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            goodsList.setAdapter(adapter);
            goodsList.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Compares lower-cased names with String.compareTo, so "Milk" and "milk" compare as equal;
     * both goods must have non-null names.
     */
    public static class GoodsNameComparator implements Comparator<Goods> {

        @Override
        public int compare(Goods o1, Goods o2) {
            return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        }
    }
}
