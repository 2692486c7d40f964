package jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends JPush alias requests (after the JPush example helper). Only the alias actions set (2) and
 * delete (3) are used.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Sequence number of the last request; logout clears the tags under the same number.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // Recorded before the alias check, so even a non-alias request updates sequence.
        TagAliasOperatorHelper.sequence = sequence;
        if (!bean.isAliasAction) {
            return;
        }
        if (bean.action == ACTION_SET) {
            // The sequence identifies this request in JPush's later answer.
            JPushInterface.setAlias(context, sequence, bean.alias);
        } else if (bean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
