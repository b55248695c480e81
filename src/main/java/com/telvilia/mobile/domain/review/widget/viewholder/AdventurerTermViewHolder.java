/*
 * Shows the current and upcoming adventurer terms from an AdventurerTermVO, or only a notice when
 * the term reports itself empty; data of any other type is ignored.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerTermVO;
import com.telvilia.mobile.domain.review.widget.AdventurerTermView;

public class AdventurerTermViewHolder extends ReviewViewHolder {
    private TextView nextAdventurerNoti;
    private AdventurerTermView currentAdventurerTerm;
    private AdventurerTermView nextAdventurerTerm;

    public AdventurerTermViewHolder(View root) {
        super(root);
    }

    @Override
    protected void bindViews(View root) {
        nextAdventurerNoti = (TextView) root.findViewById(R.id.next_adventurer_noti);
        currentAdventurerTerm = (AdventurerTermView) root.findViewById(R.id.current_adventurer_term);
        nextAdventurerTerm = (AdventurerTermView) root.findViewById(R.id.next_adventurer_term);
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof AdventurerTermVO) {
            AdventurerTermVO adventurerTerm = (AdventurerTermVO) data;

            // An empty term shows only the notice, hides both term views and stops there.
            if (adventurerTerm.isEmpty()) {
                nextAdventurerNoti.setVisibility(View.VISIBLE);
                currentAdventurerTerm.setVisibility(View.GONE);
                nextAdventurerTerm.setVisibility(View.GONE);
                return;
            }
            // The first ongoing group fills the current view and ends the loop. Each non-ongoing
            // group seen before it rebinds the next view, so the last of those is what shows.
            // Groups after the ongoing one are never read, and a view that no group reaches keeps
            // its earlier visibility.
            for (AdventurerGroupVO adventurerGroup : adventurerTerm.getAdventurerGroupList()) {
                if (adventurerGroup.isOnGoing()) {
                    currentAdventurerTerm.bind(adventurerGroup);
                    currentAdventurerTerm.setVisibility(View.VISIBLE);
                    break;
                } else {
                    nextAdventurerTerm.bind(adventurerGroup);
                    nextAdventurerTerm.setVisibility(View.VISIBLE);
                }
            }
            nextAdventurerNoti.setVisibility(View.GONE);
        }
    }
}
