// weex page: life (the 生活帮 channel names no weexurl, so the app asks for this shared template)
new Vue({ el: '#root', render: h => h('text', '生活帮') })
