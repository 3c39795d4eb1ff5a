package `in`.soltazo.partnerconnect.ui.activity.player

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ui.clicks.ClickHandler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import `in`.soltazo.partnerconnect.sukisaathi.R

/**
 * Plays a product video full screen. The caller sets [videoUrl] when it starts the activity; the
 * player starts with the screen and is released when the screen stops.
 */
class VideoActivity : AppCompatActivity() {

    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        requireViewById<ImageView>(R.id.close).setOnClickListener(ClickHandler(10, this))
    }

    override fun onStart() {
        super.onStart()
        val player = SimpleExoPlayer.Builder(this).build()
        this.player = player
        requireViewById<PlayerView>(R.id.player_view).player = player
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl ?: "")))
        player.playWhenReady = true
        player.prepare()
    }

    override fun onStop() {
        super.onStop()
        requireViewById<PlayerView>(R.id.player_view).player = null
        player?.release()
        player = null
    }

    companion object {
        @JvmField
        var videoUrl: String? = null
    }
}
