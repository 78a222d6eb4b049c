/*
 * Handles androidx.lifecycle Observer updates for the game screen, with kind choosing how each
 * value is read: kind 0 expects a Long for the timer, and any other kind expects an AnswerResult.
 * For a correct answer it finds the word's TextView by the UsedWord id in its tag, restyles and
 * animates it, and plays sound 1. For a wrong answer it removes the newest selection from the
 * letter grid, redraws it and plays sound 2.
 */
package app.gameplay

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import co.africanwolf.hiddenwords.R
import co.africanwolf.hiddenwords.custom.WordGridView
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity
import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel
import model.UsedWord
import util.TimeFormatter

class GamePlayObserver(@JvmField val activity: GamePlayActivity,
                       @JvmField val kind: Int):
  Observer<Any?> {

  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> {
        // The cast throws if a kind 0 observer receives anything but a Long.
        activity.binding.timer.text = TimeFormatter.formatTime(value as Long)
      }
      else -> {
        val answerResult = value as GamePlayViewModel.AnswerResult
        if (answerResult.isCorrect) {
          val lastWord = answerResult.wordId
          var textView: TextView? = null
          // match the word location to the view
          for (i in 0 until activity.binding.words.childCount) {
            // Every child of the word list must be a TextView tagged with a UsedWord; any other
            // child makes these casts throw.
            val child = activity.binding.words.getChildAt(i) as TextView
            if ((child.tag as UsedWord).id == lastWord) {
              textView = child
              break
            }
          }
          // If no child has the answered id, nothing is restyled, but the correct-answer sound
          // below still plays.
          if (textView != null) {
            val usedWord = textView.tag as UsedWord

            // This changes the line colour stored on the tag itself, so the gray color stays with that
            // word.
            if (activity.settings.grayFoundWords()) {
              usedWord.answerLine.color = ContextCompat.getColor(activity, R.color.gray)
            }

            // The background uses the tag's line colour, which is already gray at this point when
            // that setting is on.
            textView.setBackgroundColor(usedWord.answerLine.color)
            textView.text = usedWord.word
            textView.setTextColor(Color.WHITE)
            // The strike-through flag is OR-ed in so any existing paint flags are kept.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val animation = AnimatorInflater.loadAnimator(activity, R.animator.zoom_in_out)
            animation.setTarget(textView)
            animation.start()
          }

          activity.mSoundPlayer.play(1)
        } else {
          // remove the incorrect entry
          val gridView: WordGridView = activity.binding.letterBoard.wordGridView
          // The emptiness check keeps pop from running on an empty selection collection.
          if (!gridView.selections.isEmpty()) {
            gridView.selections.pop()
            // The grid is redrawn so the removed selection no longer appears.
            gridView.invalidate()
          }
          // play incorrect tone
          activity.mSoundPlayer.play(2)
        }
      }
    }

  }
}
