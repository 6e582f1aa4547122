/*
 * Shows one feedback report. initBundle reads the report id from the arguments. If the cached
 * feedbacks list already starts with that report, it redraws from the list; otherwise it asks
 * FeedbackApi for the detail while a loading dialog shows. refreshData lays out the question and,
 * depending on the report's status and read flag, either the reply or an unanswered note. The
 * request passes a FeedbackReportListCallback built with this fragment and is tagged with TAG for
 * cancellation in onDestroyView.
 */
package com.beldara.twgame.sdk.function.feedback.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.feedback.FeedbackActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.FeedbackApi;
import com.beldara.twgame.sdk.internal.FeedbackReportListCallback;
import com.beldara.twgame.sdk.internal.FeedbackReport;
import com.beldara.twgame.sdk.widget.HeaderView;

import java.util.List;

/**
 * 反馈记录（详情）
 */
public class FeedbackHistoryDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Arguments key under which the caller stores the report id as an int.
     */
    public static final String BUNDLE_KEY_FEEDBACK_ID = "feedbackId";
    public static final String TAG = "FeedbackHistoryDetailFragment";

    public FeedbackActivity activity;

    public HeaderView header;
    public TextView answeredDateView, unansweredView;
    public LinearLayout answeredLayout;
    public TextView answerContentView;
    public TextView askTitleView, askContentView, askDateView;
    public RelativeLayout yourFeedbackLabelLayout, yourFeedbackContentLayout;

    public int feedbackId;
    /**
     * Only the first entry is ever read; the list outlives view rebuilds, which lets initBundle
     * skip the request.
     */
    public List<FeedbackReport> feedbacks = null;


    public DialogHelper loadingDialog;
    public FeedbackApi feedbackApi;

    // Accessors for the callback classes that work on this screen.
    public static DialogHelper getLoadingDialog(FeedbackHistoryDetailFragment fragment) {
        return fragment.loadingDialog;
    }

    public static List<FeedbackReport> setFeedbacks(FeedbackHistoryDetailFragment fragment, List<FeedbackReport> feedbacks) {
        fragment.feedbacks = feedbacks;
        return feedbacks;
    }

    public static Context getFragmentContext(FeedbackHistoryDetailFragment fragment) {
        return fragment.mContext;
    }

    @Override
    public void initBundle() {
        Bundle bundle;
        // Without arguments nothing is loaded and the views keep their layout defaults.
        if (null == (bundle = getArguments())) {
            return;
        }
        // Bundle.getInt returns 0 when the key is absent.
        feedbackId = bundle.getInt(BUNDLE_KEY_FEEDBACK_ID);
        if (null != feedbacks && feedbacks.size() > 0) {
            // Example: a cached first report with id 7 and an argument of 7 redraws at once; an
            // argument of 8 falls through to a fresh request.
            if (feedbacks.get(0).getReportId() == feedbackId) {
                refreshData();
                return;
            }
            requestData();
        } else {
            requestData();
        }
    }

    @Override
    public int initLayoutId() {
        activity = (FeedbackActivity) getActivity();
        return R.layout.tw_fragment_feedback_history_detail;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_feedback_history_detail);
        header.setTitle(R.string.tw_title_feedback, this);
        answeredDateView = view.findViewById(R.id.tv_feedback_history_detail_answered_date);
        unansweredView = view.findViewById(R.id.tv_feedback_history_detail_unanswered);
        answeredLayout = view.findViewById(R.id.layout_feedback_history_detail_answered);
        answerContentView = view.findViewById(R.id.tv_feedback_history_detail_answer_content);
        askTitleView = view.findViewById(R.id.tv_feedback_history_detail_ask_title);
        askContentView = view.findViewById(R.id.tv_feedback_history_detail_ask_content);
        askDateView = view.findViewById(R.id.tv_feedback_history_detail_ask_date);
        yourFeedbackLabelLayout = view.findViewById(R.id.layout_feedback_your_feedback_label);
        yourFeedbackContentLayout = view.findViewById(R.id.layout_feedback_your_feedback_content);
        loadingDialog = new DialogHelper(mContext);
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog may still be showing if the view goes away mid-request.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // feedbackApi stays null until requestData has run once.
        if (null != feedbackApi) {
            feedbackApi.cancelFeedback(TAG);
        }
    }

    @Override
    public void refreshData() {
        if (null == feedbacks || feedbacks.size() <= 0) {
            return;
        }
        FeedbackReport feedback = feedbacks.get(0);
        // Per the inline note, status 3 is the answered case. The user's own question block is
        // hidden, and the reply area shows the title line, the reply date and the reply content.
        if (feedback.getStatus() == 3) { // 已回复
            yourFeedbackLabelLayout.setVisibility(View.GONE);
            yourFeedbackContentLayout.setVisibility(View.GONE);
            answeredLayout.setVisibility(View.VISIBLE);
            unansweredView.setVisibility(View.GONE);

            askTitleView.setText("【" + feedback.getGameName() + "】" + feedback.getTitle() + "：");
            String replyTime = feedback.getReplyDatetime();
            // Keeps only the text before the first T, so a value of the form dateTtime shows as
            // just the date; a value with no T is shown whole.
            String[] replyTimes = replyTime.split("T");
            answeredDateView.setText(replyTimes[0]);
            answerContentView.setText(feedback.getReplyContent());
        } else {
            yourFeedbackLabelLayout.setVisibility(View.VISIBLE);
            yourFeedbackContentLayout.setVisibility(View.VISIBLE);
            String createTime = feedback.getCreateTime();
            String[] createTimes = createTime.split("T");

            askTitleView.setText("【" + feedback.getGameName() + "】" + feedback.getTitle() + "：");
            askContentView.setText(feedback.getContents());
            askDateView.setText(createTimes[0]);
            // For other statuses, a read status of 0 shows the unanswered note; any other value
            // shows the reply content and the date part of the reply time.
            if (feedback.getReadStatus() == 0) {
                answeredLayout.setVisibility(View.GONE);
                unansweredView.setVisibility(View.VISIBLE);
            } else {
                answeredLayout.setVisibility(View.VISIBLE);
                unansweredView.setVisibility(View.GONE);
                String replyTime = feedback.getReplyDatetime();
                String[] replyTimes = replyTime.split("T");
                answeredDateView.setText(replyTimes[0]);
                answerContentView.setText(feedback.getReplyContent());
            }
        }
    }

    @Override
    public void requestData() {
        loadingDialog.showProgress(R.string.tw_loading);
        // Taken here, so feedbackApi is set only once a request is made; initView must have run
        // first, since loadingDialog is created there.
        feedbackApi = activity.getFeedbackInterface();
        feedbackApi.loadFeedbackDetail(mContext, feedbackId, TAG, new FeedbackReportListCallback(this));
    }
}
