package com.fennolor.videormlogou.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The four-column grid of supported platforms under a link form; the adapter's header and footer
 * span the whole row.
 */
class FocusGirdLayoutManager(context: Context?) : GridLayoutManager(context, 4)
