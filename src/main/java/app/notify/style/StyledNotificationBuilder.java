/*
 * Builds an action notification whose icon and highlighted message depend on a style id from 10 to
 * 13, with details read from the triggering intent's extras. buildContent fills the main layout
 * and attaches one PendingIntent to MainActivity to its button. It then creates a second, expanded
 * layout showing the same message and click target. The compact and expanded getters return that
 * layout only after buildContent has run. Any other style id returns null before any view is
 * touched.
 */
package app.notify.style;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;


import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.MainActivity;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StyledNotificationBuilder extends NotificationBuilder {
    public final int styleId;
    public final @NotNull Intent intent;
    /**
     * Set at the end of buildContent; stays null for unsupported style ids.
     */
    public @Nullable RemoteViews expandedViews;

    public StyledNotificationBuilder(@NotNull MainApplication application, int styleId, @NotNull Intent intent) {
        super(application, R.layout.eh);
        this.styleId = styleId;
        this.intent = intent;
    }

    @Override
    public final @Nullable RemoteViews getCompactViews() {
        return expandedViews;
    }

    @Override
    public final @Nullable RemoteViews getExpandedViews() {
        return expandedViews;
    }

    @Override
    public final @Nullable PendingIntent buildContent(@NotNull RemoteViews views) {
        final Pair<Integer, CharSequence> data;

        switch (styleId) {
            case 10:
                // An int extra of 0, or a missing one, selects the first text and drawable pair,
                // and any other value selects the second. The chosen pair is then flipped into
                // icon-first order.
                boolean even = intent.getIntExtra(AttestationService.decode(""), 0) == 0;
                Pair<String, Integer> evenData = even
                        ? new Pair<>(getContext().getString(R.string.ic), R.drawable.jz)
                        : new Pair<>(getContext().getString(R.string.id), R.drawable.k1);
                data = new Pair<>(evenData.getSecond(), evenData.getFirst());
                break;
            case 11:
                String title = intent.getStringExtra(AttestationService.decode(""));
                String type = intent.getStringExtra(AttestationService.decode(""));

                // Missing extras become empty strings, so the message and the highlight lengths
                // below stay well defined.
                if (title == null)
                    title = "";
                if (type == null)
                    type = "";

                String connector = getContext().getString(R.string.ib);
                String fullText = title + " " + connector + " " + type;
                SpannableStringBuilder compoundText = new SpannableStringBuilder(fullText);
                if (title.length() > 0)
                    applyHighlight(compoundText, 0, title.length());
                if (type.length() > 0) {
                    // The search starts past the title, so a type equal to the title is not
                    // matched there. With title "Ab", connector "cd" and type "Ab", fullText is
                    // "Ab cd Ab"; the search starts at index 4 and finds the type at 6.
                    int startIndex = StringsKt.indexOf(fullText, type, title.length() + connector.length(), false);
                    if (startIndex >= 0)
                        applyHighlight(compoundText, startIndex, startIndex + type.length());
                }

                data = new Pair<>(R.drawable.jy, compoundText);
                break;
            case 12:
                String title2 = intent.getStringExtra(AttestationService.decode(""));
                if (title2 == null)
                    title2 = "";

                String restorePrefix = getContext().getString(2131820888);
                String finishText = title2 + " " + restorePrefix;
                SpannableStringBuilder restoredText = new SpannableStringBuilder(finishText);
                if (title2.length() > 0)
                    applyHighlight(restoredText, 0, title2.length());
                data = new Pair<>(R.drawable.k2, restoredText);
                break;
            case 13:
                // The long is narrowed to int, so values outside the int range wrap around.
                // Anything below 1 after that, such as 0 or a wrapped negative, is raised to 1.
                int number = (int) intent.getLongExtra(AttestationService.decode(""), 1L);
                if (number < 1) number = 1;

                String bulkLabel = getContext().getString(R.string.ie, number);
                String intLabel = String.valueOf(number);
                SpannableStringBuilder bulkText = new SpannableStringBuilder(bulkLabel);
                // Highlights the first place the number's digits appear in the formatted label; if
                // the formatted text does not contain them, no span is added.
                int strIndex = StringsKt.indexOf(bulkLabel, intLabel, 0, false);
                if (strIndex >= 0)
                    applyHighlight(bulkText, strIndex, strIndex + intLabel.length());
                data = new Pair<>(R.drawable.k0, bulkText);
                break;
            default:
                // Returning here skips every view update, leaving both expandedViews and the
                // content intent null.
                return null;
        }

        final int iconRes = data.getFirst();
        final CharSequence message = data.getSecond();
        final String buttonText = getContext().getString(R.string.b4);

        views.setImageViewResource(R.id.ji, iconRes);
        views.setTextViewText(R.id.v9, message);
        views.setTextViewText(R.id.d4, buttonText);

        Intent openIntent = new Intent(getContext(), MainActivity.class);
        openIntent.putExtra(AttestationService.decode(""), styleId);
        openIntent.putExtra(AttestationService.decode(""), AttestationService.decode(""));
        openIntent.addFlags(268468224);
        openIntent.addCategory(AttestationService.decode(""));

        // Using styleId as the request code gives each style its own PendingIntent, so
        // FLAG_UPDATE_CURRENT only refreshes the extras of that style's earlier one.
        PendingIntent actionIntent = PendingIntent.getActivity(getContext(), styleId, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.d4, actionIntent);

        RemoteViews expanded = new RemoteViews(getContext().getPackageName(), R.layout.ei);
        expanded.setTextViewText(R.id.v9, message);
        expanded.setOnClickPendingIntent(R.id.l5, actionIntent);
        this.expandedViews = expanded;

        return actionIntent;
    }

    /**
     * Colors and bolds the half-open range from start to end. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * later inserted at either edge unstyled, and the color is resolved from the localized context
     * on each call.
     */
    public void applyHighlight(SpannableStringBuilder builder, int start, int end) {
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.notify_highlight)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        builder.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }
}
