/*
 * Fills a notification's RemoteViews according to an integer content type, choosing text, images,
 * colours and a label for each type and wiring taps to open the main activity. buildContent is the
 * entry point. It picks a ViewContent, built inline for types 5 and 4 or by the trash and payment
 * builders otherwise. It then applies that content to the primary views it is given, builds a
 * separate compact layout and keeps it in a field. getExpandedViews and getCompactViews both
 * return that stored layout, so both give null until buildContent has run. Counts read from
 * AppPreferences are highlighted inside their text by formatCountText.
 */
package app.notify.style

import app.attest.AttestationHelper

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.MainActivity as AppMainActivity

import fallback.FallbackFactory
import settings.feedback.model.FeedbackSettings

/**
 * 구성 가능한 알림 콘텐츠입니다.
 * 제목/이미지 변형을 지원하고 클릭 동작을 관리합니다.
 */
class NotificationContentView(
    application: MainApplication,
    private val contentType: Int,
    private val settings: FallbackFactory
) : NotificationBuilder(application, R.layout.eg) {

    /**
     * Compact layout built at the end of buildContent; it stays null until that method has run
     * once.
     */
    private var compactRemoteViews: RemoteViews? = null

    /**
     * The expanded slot returns the stored compact layout, not the primary layout passed to
     * buildContent.
     */
    override fun getExpandedViews(): RemoteViews? =
        compactRemoteViews

    override fun getCompactViews(): RemoteViews? =
        compactRemoteViews

    /**
     * Display data for one type: an altImageRes of 0 shows primaryImageRes in the ja view, and any
     * other value shows altImageRes in j_. The d9 view gets textRes as its text and
     * backgroundColor as its colour.
     */
    data class ViewContent(
        val text: CharSequence,
        val altImageRes: Int,
        val primaryImageRes: Int,
        val backgroundColor: Int,
        @StringRes val textRes: Int,
        val textColor: Int = R.color.w0,
        val showExtra: Boolean = false,
    )

    override fun buildContent(primaryViews: RemoteViews): PendingIntent? {
        // Type 1 and any unknown type show the default payment content.
        val content: ViewContent = when (contentType) {
            // Type 5 is the only case that sets showExtra, which reveals the v4 line in both
            // layouts.
            5 -> {
                ViewContent(
                    context.getString(R.string.ji),
                    0,
                    R.drawable.ju,
                    R.drawable.df,
                    R.string.je,
                    R.color.b6,
                    showExtra = true
                )
            }

            2 -> buildTrashContent()
            1 -> buildPaymentContent()
            4 -> {
                ViewContent(
                    context.getString(R.string.ab),
                    0,
                    R.drawable.k_,
                    R.drawable.dh,
                    R.string.ia,
                    R.color.b6
                )
            }

            else -> buildPaymentContent()
        }

        val textValue = content.text
        primaryViews.setTextViewText(R.id.va, textValue)

        if (content.altImageRes == 0) {
            primaryViews.setViewVisibility(R.id.ja, View.VISIBLE)
            primaryViews.setImageViewResource(R.id.ja, content.primaryImageRes)
            primaryViews.setViewVisibility(R.id.j_, View.GONE)
        } else {
            primaryViews.setViewVisibility(R.id.j_, View.VISIBLE)
            primaryViews.setImageViewResource(R.id.j_, content.altImageRes)
            primaryViews.setViewVisibility(R.id.ja, View.GONE)
        }

        /**
         * There is no else branch, so when showExtra is false, v4 keeps whatever visibility the
         * layout itself gives it.
         */
        if (content.showExtra) {
            primaryViews.setViewVisibility(R.id.v4, View.VISIBLE)
            primaryViews.setTextViewText(R.id.v4, context.getString(R.string.jq))
        }

        primaryViews.setTextColor(R.id.va, ContextCompat.getColor(context, content.textColor))
        /**
         * The background colour goes through a RemoteViews int setter whose method name comes from
         * AttestationHelper.decode.
         */
        primaryViews.setInt(R.id.d9, AttestationHelper.decode(""), content.backgroundColor)
        primaryViews.setTextViewText(R.id.d9, context.getString(content.textRes))

        val intent = Intent(context, AppMainActivity::class.java)
        /**
         * Carries contentType to AppMainActivity under a key from AttestationHelper.decode;
         * NEW_TASK is required to start an activity from outside an activity context.
         */
        intent.putExtra(AttestationHelper.decode(""), contentType)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.addCategory(AttestationHelper.decode(""))

        /**
         * Using contentType as the request code keeps one PendingIntent per type;
         * FLAG_UPDATE_CURRENT replaces the extras of an existing one.
         */
        val pendingIntent = PendingIntent.getActivity(
            context,
            contentType,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        /**
         * When the factory has no feedbackSettings, a default FeedbackSettings decides.
         */
        if (settings.feedbackSettings?.enabled ?: FeedbackSettings().enabled) {
            primaryViews.setOnClickPendingIntent(R.id.l6, pendingIntent)
        } else {
            // Feedback disabled: the l6 root gets a broadcast with an empty Intent, so a tap there
            // does not start the activity, and only the d9 label does.
            primaryViews.setOnClickPendingIntent(
                R.id.l6,
                PendingIntent.getBroadcast(
                    context,
                    -1,
                    Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            primaryViews.setOnClickPendingIntent(R.id.d9, pendingIntent)
        }

        /**
         * The compact layout repeats the text, colour and extra line but has no images or d9
         * label. Its l6 tap always uses the activity intent, whatever the feedback settings.
         */
        val compactViews = RemoteViews(context.packageName, R.layout.ej)
        compactViews.setTextViewText(R.id.va, textValue)
        compactViews.setTextColor(R.id.va, ContextCompat.getColor(context, content.textColor))

        if (content.showExtra) {
            compactViews.setViewVisibility(R.id.v4, View.VISIBLE)
            compactViews.setTextViewText(R.id.v4, context.getString(R.string.jq))
        }

        compactViews.setOnClickPendingIntent(R.id.l6, pendingIntent)
        this.compactRemoteViews = compactViews
        return pendingIntent
    }

    /**
     * With a count of 3, the `in` string is formatted with 3 and the number is highlighted; with 0
     * or less, the plain im string is used. No textColor is passed, so w0 applies.
     */
    fun buildTrashContent(): ViewContent {
        val count = AppPreferences.trashFileCount
        val text = if (count > 0) {
            formatCountText(R.string.`in`, count)
        } else {
            context.getString(R.string.im)
        }
        return ViewContent(text, 0, R.drawable.k4, R.drawable.di, R.string.i_)
    }

    /**
     * A positive count puts k5 in both image slots, so the j_ view shows it; otherwise k8 and the
     * dg background are used.
     */
    fun buildPaymentContent(): ViewContent {
        val count = AppPreferences.paymentAlertCount
        return if (count > 0) {
            val text = formatCountText(R.string.il, count)
            ViewContent(text, R.drawable.k5, R.drawable.k5, R.drawable.dh, R.string.je)
        } else {
            val text = context.getString(R.string.ik)
            ViewContent(text, R.drawable.k8, R.drawable.k8, R.drawable.dg, R.string.je)
        }
    }

    /**
     * Formats resId with count, then colours and bolds the first place where the count's digits
     * appear. Example: count 12 and the text "12 items left" give index 0 and end 2, so characters
     * 0 and 1 are styled.
     */
    fun formatCountText(@StringRes resId: Int, count: Int): CharSequence {
        val countStr = count.toString()
        val fullText = context.getString(resId, count)
        val numIndex = fullText.indexOf(countStr)

        // If the formatted text lacks the digits in plain form, it is returned unstyled.
        if (numIndex < 0) {
            return fullText
        }

        val spannable = SpannableStringBuilder(fullText)
        val colorValue = ContextCompat.getColor(context, R.color.notify_highlight)
        val end = numIndex + countStr.length

        spannable.setSpan(
            ForegroundColorSpan(colorValue),
            numIndex,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            numIndex,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }
}
