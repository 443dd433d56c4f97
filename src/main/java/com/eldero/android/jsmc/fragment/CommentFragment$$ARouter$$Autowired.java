/*
 * Fills a CommentFragment's topicId, accountId, token and title fields from the string values
 * under the same keys in its arguments bundle.
 */
package com.eldero.android.jsmc.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentFragment substitute = (CommentFragment)target;
    // getArguments must be non-null here; a key absent from the bundle sets its field to null,
    // replacing the empty-string default.
    substitute.topicId = substitute.getArguments().getString("topicId");
    substitute.accountId = substitute.getArguments().getString("accountId");
    substitute.token = substitute.getArguments().getString("token");
    substitute.title = substitute.getArguments().getString("title");
  }
}
