/*
 * Callback LoadMoreButton invokes on a click when no earlier load is still pending.
 */
package com.galritro.team.components.LoadMoreButton;

public interface OnLoadMoreListener {
    void OnLoad();
}
