package androidx.activity

import androidx.appcompat.widget.Toolbar

/** m_2 kind 3: the toolbar's deferred "show the overflow menu". */
internal fun Toolbar.n() {
    showOverflowMenu()
}
