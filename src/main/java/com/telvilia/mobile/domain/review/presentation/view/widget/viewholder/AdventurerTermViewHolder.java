/*
 * Shows the adventurer term section. With no groups, it shows a notice. Otherwise the first
 * ongoing group goes into the current-term view, and the groups listed before it go into the
 * next-term view. Visibility is set only in the branches below, so a view left untouched keeps the
 * visibility from an earlier bind. Objects other than AdventurerTermVO are ignored.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.dto.AdventurerTermVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.AdventurerTermView;

public class AdventurerTermViewHolder extends ReviewViewHolder {

    private TextView nextNotiView;
    private AdventurerTermView currentTermView;
    private AdventurerTermView nextTermView;

    public AdventurerTermViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View view) {
        nextNotiView = view.findViewById(R.id.next_adventurer_noti);
        currentTermView = view.findViewById(R.id.current_adventurer_term);
        nextTermView = view.findViewById(R.id.next_adventurer_term);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof AdventurerTermVO) {
            AdventurerTermVO termVO = (AdventurerTermVO) object;

            // An empty term shows only the notice and hides both term views.
            if (termVO.isEmpty()) {
                nextNotiView.setVisibility(View.VISIBLE);
                currentTermView.setVisibility(View.GONE);
                nextTermView.setVisibility(View.GONE);
            } else {
                // Walks the groups in list order. Each group before the first ongoing one is bound
                // into nextTermView in turn, so the last of them is the one left showing. The
                // first ongoing group is bound into currentTermView and ends the loop. Example:
                // [A, B, C] with only C ongoing leaves B in the next view and C in the current
                // view.
                for(AdventurerGroupVO groupVO : termVO.getAdventurerGroupList()){
                    if (groupVO.isOnGoing()) {
                        currentTermView.bindData(groupVO);
                        currentTermView.setVisibility(View.VISIBLE);
                        break;
                    }

                    nextTermView.bindData(groupVO);
                    nextTermView.setVisibility(View.VISIBLE);
                }
                nextNotiView.setVisibility(View.GONE);
            }
        }
    }
}
