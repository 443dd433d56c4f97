// weex page: home
new Vue({ el: '#root', render: h => h('text', '首页') })
