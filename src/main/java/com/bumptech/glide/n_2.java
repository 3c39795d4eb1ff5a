package com.bumptech.glide;

/** An image request manager; its lock guards its requests (AppBroadcastReceiver kind 1). */
public final class n_2 {
}
