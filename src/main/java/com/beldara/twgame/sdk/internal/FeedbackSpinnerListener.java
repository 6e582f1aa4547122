/*
 * Copies each spinner choice on the feedback form into the feedback fragment, telling the three
 * spinners apart by view id. A type choice stores its type id. A server choice stores the server
 * id and name, then loads that server's roles. A role choice stores the role id and name. When a
 * spinner loses its selection, its fields reset to -1 or empty strings.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;

public class FeedbackSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FeedbackFragment fragment;

    public FeedbackSpinnerListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int spinnerId = parent.getId();
        if (spinnerId == R.id.sp_feedback_type) {
            // The item comes from the fragment's own adapter at the given position and is cast, so
            // the adapter behind each spinner must hold objects of the matching type.
            FeedbackType feedbackType = (FeedbackType) FeedbackFragment.getTypeAdapter(fragment).getItem(position);
            FeedbackFragment.setFeedbackType(fragment, feedbackType.getTypeId());
        } else if (spinnerId == R.id.sp_feedback_game_service) {
            FeedbackGameServer feedbackGameServer = (FeedbackGameServer) FeedbackFragment.getServerAdapter(fragment).getItem(position);
            FeedbackFragment.setServerId(fragment, feedbackGameServer.getServerId());
            FeedbackFragment.setServerName(fragment, feedbackGameServer.getServerName());
            // Roles are loaded only after the server id and name are stored. The id passed is read
            // back from the fragment rather than taken from the item.
            FeedbackFragment.loadGameRoles(fragment, FeedbackFragment.getSelectedServerId(fragment));
        } else if (spinnerId == R.id.sp_feedback_game_role) {
            FeedbackGameRole feedbackGameRole = (FeedbackGameRole) FeedbackFragment.getRoleAdapter(fragment).getItem(position);
            FeedbackFragment.setRoleId(fragment, feedbackGameRole.getRoleId());
            FeedbackFragment.setRoleName(fragment, feedbackGameRole.getRoleName());
        }
    }

    /**
     * A spinner id matching none of the three leaves every field unchanged, here and in
     * onItemSelected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        int id = parent.getId();
        if (id == R.id.sp_feedback_type) {
            FeedbackFragment.setFeedbackType(fragment, -1);
        } else if (id == R.id.sp_feedback_game_service) {
            // Clearing the server leaves the role fields as they were and does not reload roles.
            FeedbackFragment.setServerId(fragment, "");
            FeedbackFragment.setServerName(fragment, "");
        } else if (id == R.id.sp_feedback_game_role) {
            FeedbackFragment.setRoleId(fragment, "");
            FeedbackFragment.setRoleName(fragment, "");
        }
    }
}
