/*
 * Lets a finished MediaPlayer clip report its clip list and its position back to VoiceService.
 */
package com.hd.voice;

import android.media.MediaPlayer;

import java.util.List;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final List clips;
    final int index;
    final VoiceService service;
    PlaybackCompletionListener(VoiceService service, List clips, int index) {
        this.service = service;
        this.clips = clips;
        this.index = index;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // onClipCompleted then plays index + 1 or moves on to the next queued message.
        service.onClipCompleted(clips, index);
    }
}
