/*
 * Callback contract that receives the string of a clicked item.
 */
package com.fenraro.myseaapp.adapters.holder.interfaces;

public interface OnItemClickListener {
    void onItemClick(String item);
}
