// weex page: media
new Vue({ el: '#root', render: h => h('text', '融媒') })
