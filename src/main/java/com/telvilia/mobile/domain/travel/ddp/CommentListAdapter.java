/*
 * Feeds a list view with question and reply rows built from CommentListVO items, reusing inflated
 * rows through a ViewHolder kept in each row's tag. Every row holds both a question section and a
 * reply section, and getView shows one and hides the other based on the item's comment type. A
 * delete control appears only on questions whose member serial matches the signed-in user's, and
 * the item itself goes to the delete listener as that view's tag. The delete listener is attached
 * only when a row is first inflated, so setDeleteClickListener has to run before the list first
 * draws its rows.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.dto.CommentListVO;
import com.telvilia.mobile.foundation.util.L;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    /**
     * Held as given, not copied, and may be null; getCount then reports zero rows.
     */
    private List<CommentListVO> items;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private final DeviceUser user;

    public CommentListAdapter(Context context, List<CommentListVO> items, DeviceUser user) {
        super();
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.user = user;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public CommentListVO getItem(int position) {
        // No null guard on the list; the framework asks only for positions below getCount, which
        // is zero when the list is null.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the comment when the
        // list changes.
        return position;
    }

    public void setDeleteClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Turns a yyyyMMddHHmmss string into MM/dd HH:mm:ss, dropping the year and seconds precision
     * stays. A null input, or one the parser rejects (which is logged), yields an empty string, so
     * the row shows no date.
     */
    private String formatDate(String regdate) {
        if (regdate != null) {
            try {
                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = parseFormat.parse(regdate);

                SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd HH:mm:ss");
                return outputFormat.format(date);
            } catch (Exception e) {
                L.d(this.getClass().toString(), e.getMessage(), e);
            }
        }
        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        CommentListVO item = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();

            // attachToRoot is false because the list view attaches the returned row itself.
            view = inflater.inflate(R.layout.item_qna_recomment_list_row, parent, false);

            holder.qnaListBody = view.findViewById(R.id.qna_list_body);
            holder.answerListBody = view.findViewById(R.id.answer_list_body);
            holder.itemDelete = view.findViewById(R.id.item_delete);
            holder.itemId = view.findViewById(R.id.item_id);
            holder.itemDate = view.findViewById(R.id.item_date);
            holder.itemContent = view.findViewById(R.id.item_content);
            // Attached once per new row; a recycled row keeps the listener that was present when
            // it was inflated.
            if (clickListener != null) {
                ClickHookDispatcher.setOnClickListener(holder.itemDelete, clickListener);
            }
            holder.replyId = view.findViewById(R.id.item_reid);
            holder.replyDate = view.findViewById(R.id.item_redate);
            holder.replyContent = view.findViewById(R.id.item_recontent);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item hides both sections, leaving a blank row.
        if (item != null) {
            // Only the exact type "Q" renders as a question; any other value, null included,
            // renders as a reply.
            if ("Q".equals(item.getCommentType())) {
                holder.qnaListBody.setVisibility(View.VISIBLE);
                holder.answerListBody.setVisibility(View.GONE);
                holder.itemId.setText(item.getUserId());
                holder.itemDate.setText(formatDate(item.getRegdate()));
                holder.itemContent.setText(item.getContent());
                // Delete shows only for a logged-in user who wrote the question, and the item
                // stored in the tag lets the shared listener tell which comment to delete. The
                // else branch has to hide the view, because a recycled row may come from one that
                // showed it.
                if (user.isCoupangLogin() && user.getMemberSrl().equals(item.getMemberSrl())) {
                    holder.itemDelete.setVisibility(View.VISIBLE);
                    holder.itemDelete.setTag(item);
                } else {
                    holder.itemDelete.setVisibility(View.GONE);
                }
            } else {
                // Replies get no delete control; only the question section holds it, and that
                // section is hidden here.
                holder.qnaListBody.setVisibility(View.GONE);
                holder.answerListBody.setVisibility(View.VISIBLE);
                holder.replyId.setText(item.getUserId());
                holder.replyDate.setText(formatDate(item.getRegdate()));
                holder.replyContent.setText(item.getContent());
            }
        } else {
            holder.qnaListBody.setVisibility(View.GONE);
            holder.answerListBody.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Caches the row's child views so each findViewById runs once per inflated row instead of on
     * every bind.
     */
    private static class ViewHolder {
        public LinearLayout qnaListBody;
        public LinearLayout answerListBody;
        public TextView itemDelete;
        public TextView itemId;
        public TextView itemDate;
        public TextView itemContent;
        public TextView replyId;
        public TextView replyDate;
        public TextView replyContent;
    }
}
