/*
 * Hosts LiveSimplePlayer in an AbsPlayerFragment. newInstance stores the MediaSourceContext under
 * the "media_resource" argument, createPlayer builds the player from the attached context, and
 * every resume logs a page view.
 */
package com.telvilia.mobile.domain.livestream.player.view.simpleplayer

import android.os.Bundle
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.fragment.AbsPlayerFragment
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveSimplePlayerFragment : Hilt_LiveSimplePlayerFragment() {
	/**
	 * Left empty, so this fragment binds no DataRepository.
	 */
	override fun bindRepository(dataRepository: DataRepository) {
	}

	override fun onResume() {
		super.onResume()
		// onResume runs on every return to the foreground, not only on first display, so the page
		// view is logged each time.
		StreamTracker.trackPageView("rehearsalRoom")
	}

	override fun createPlayer(): AbsPlayer? {
		// Returns null while the fragment is detached (context is null). A missing
		// mediaSourceContext is replaced by an empty one, so the player never gets a null source.
		return context?.let { ctx ->
			LiveSimplePlayer(
				ctx,
				mediaSourceContext ?: MediaSourceContext.createEmpty()
			)
		}
	}

	companion object {
		fun newInstance(mediaSourceContext: MediaSourceContext): AbsPlayerFragment {
			val fragment = LiveSimplePlayerFragment()
			val args = Bundle()
			args.putParcelable("media_resource", mediaSourceContext)
			fragment.arguments = args
			return fragment
		}
	}
}
