/*
 * Fills a MessagePresenter's messageService and userService by asking ARouter to build the
 * providers at "/message/MessageModel" and "/user/UserModel". The target must be a
 * MessagePresenter or the cast throws.
 */
package com.eldero.android.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import com.alibaba.android.arouter.launcher.ARouter;

public class MessagePresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MessagePresenter substitute = (MessagePresenter)target;
        substitute.messageService = (MessageService) ARouter.getInstance().build("/message/MessageModel").navigation();
        substitute.userService = (UserService) ARouter.getInstance().build("/user/UserModel").navigation();
    }
}
