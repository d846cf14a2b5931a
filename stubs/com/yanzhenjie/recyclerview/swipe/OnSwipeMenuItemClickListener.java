// Stand-in for the OnSwipeMenuItemClickListener of recyclerview-swipe's older API (com.yanzhenjie,
// not in the served 1.1.4): a tap on a row's swipe menu item, handed the row's open menu, the row,
// the item and the side. It is the served SwipeMenuItemClickListener, so the list takes it as one.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener extends SwipeMenuItemClickListener {

    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);

    @Override
    default void onItemClick(final SwipeMenuBridge menuBridge) {
        onItemClick(new Closeable() {
            @Override
            public void smoothCloseMenu() {
                menuBridge.closeMenu();
            }
        }, menuBridge.getAdapterPosition(), menuBridge.getPosition(), menuBridge.getDirection());
    }
}
