package com.galnelin.help;

import com.galnelin.model.Goods;

/**
 * Reports a tap on a goods row, with its adapter position and item.
 */
public interface ItemGoodsClicklistener {
    void onClick(int position, Goods goods);
}
