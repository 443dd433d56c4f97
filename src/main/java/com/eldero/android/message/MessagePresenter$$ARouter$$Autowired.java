package com.eldero.android.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eldero.android.service.UserService;

import f.a.a.a.d.a_2;

public class MessagePresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.d().h(SerializationService.class);
        MessagePresenter substitute = (MessagePresenter)target;
        substitute.messageService = (MessageService) a_2.d().a("/message/MessageModel").navigation();
        substitute.userService = (UserService) a_2.d().a("/user/UserModel").navigation();
    }
}
