/*
 * Click listener tied to one HomeActivity; each click passes that activity, read through a guarded
 * accessor that can yield null, to UiBridge.onNavClick.
 */
package the.mod.hub.enki;

import android.view.View;

/**
 * 点击监听器：点击时把所属的 HomeActivity 交给 UiBridge 处理
 */
class NavClickListener implements android.view.View.OnClickListener {
    final HomeActivity owner;

    NavClickListener(HomeActivity outer) {
        this.owner = outer;
    }

    public static HomeActivity ownerOf(Object o) {
        return StringDecryptor.guard() > 0 ? ((NavClickListener) o).owner : null;
    }

    @Override
    public void onClick(View v) {
        UiBridge.onNavClick(ownerOf(this));
    }
}
