// weex page: user
new Vue({ el: '#root', render: h => h('text', '我的') })
