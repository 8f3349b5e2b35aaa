/*
 * Article page: renders the article that DetailWebFragment puts in window.athesia_react.state
 * (title, teaser, body, images, gallery, video, tags) and turns its links into the ones the
 * fragment's WebViewClient handles. Links the page only passes on (tags, categories, external
 * pages, mailto:, tel:) are plain anchors: the WebViewClient routes them on click.
 */
window.athesiaModules.define('article', function (module, exports, require) {
  var v = require('vendor');
  var el = v.el;

  function article(state) {
    if (!state) {
      return null;
    }
    return state.article || state.data || state;
  }

  function figure(image) {
    var src = v.imageUrl(image);
    if (!src) {
      return null;
    }
    var caption = [image.description, image.copyright ? 'Foto: ' + image.copyright : null]
      .filter(function (part) { return part; }).join(' - ');
    return el('figure', null, [
      el('a', { href: v.singleImageHref(image) }, [el('img', { src: src, alt: image.description || '' })]),
      caption ? el('figcaption', null, [caption]) : null
    ]);
  }

  function gallery(data) {
    var images = data.images || [];
    if (!data.urlBase || !images.length) {
      return null;
    }
    return el('div', { 'class': 'gallery' }, images.map(function (image, index) {
      var src = v.imageUrl(image);
      return src ? el('a', { href: v.galleryHref(data.urlBase, index) }, [el('img', { src: src, alt: '' })]) : null;
    }));
  }

  function video(data, title) {
    var url = (data.original && data.original.file) || data.url || data.file;
    if (!url) {
      return null;
    }
    var href = v.videoHref(url, title) || v.jwVideoHref(url, data.ads);
    var preview = (data.preview && data.preview.image) || data.image;
    return el('figure', null, [
      el('a', { href: href }, [preview ? el('img', { src: v.imageUrl(preview), alt: '' }) : 'Video abspielen'])
    ]);
  }

  /* Links and embeds of the body HTML that the app plays or shows itself. */
  function routeBody(body, title) {
    Array.prototype.forEach.call(body.querySelectorAll('a[href]'), function (a) {
      var href = v.videoHref(a.getAttribute('href'), title);
      if (href) {
        a.setAttribute('href', href);
      }
    });
    Array.prototype.forEach.call(body.querySelectorAll('iframe[src]'), function (frame) {
      var href = v.videoHref(frame.getAttribute('src'), title);
      if (href) {
        frame.parentNode.replaceChild(el('a', { href: href }, ['Video abspielen']), frame);
      }
    });
    Array.prototype.forEach.call(body.querySelectorAll('img[src]'), function (img) {
      if (img.parentNode.tagName !== 'A') {
        var link = el('a', { href: v.singleImageHref({ url: img.getAttribute('src'), description: img.getAttribute('alt') }) });
        img.parentNode.replaceChild(link, img);
        link.appendChild(img);
      }
    });
  }

  function tagLink(tag) {
    var name = typeof tag === 'string' ? tag : tag.name || tag.title;
    var href = tag.url || '/tag/' + encodeURIComponent(name);
    return el('a', { href: href }, [name]);
  }

  function isLocked(item, user) {
    return item.plus === true && !(user && user.hasSubscription);
  }

  function paywall() {
    return el('div', { 'class': 'paywall' }, [
      el('p', null, ['Dieser Artikel ist nur mit Abo lesbar.']),
      el('p', null, [el('a', { href: '/anmelden' }, ['Anmelden'])]),
      el('p', null, [el('a', { href: '/native-app/buy/in-app-subscription/stol.plus.premium' }, ['Abo abschließen'])])
    ]);
  }

  function render(root, page) {
    var item = article(page.state);
    root.innerHTML = '';
    if (!item) {
      var segments = (page.path || '').split('/').filter(function (s) { return s; });
      root.appendChild(el('h1', null, [segments.length ? decodeURIComponent(segments[segments.length - 1]) : '']));
      return;
    }
    var crumb = item.breadcrumb && item.breadcrumb.department;
    if (crumb && crumb.name) {
      root.appendChild(el('div', { 'class': 'crumb' }, [crumb.url ? el('a', { href: crumb.url }, [crumb.name]) : crumb.name]));
    }
    if (item.date) {
      root.appendChild(el('div', { 'class': 'date' }, [item.date]));
    }
    root.appendChild(el('h1', null, [item.title || '']));
    var teaser = item.teaser || item.text || item.description;
    if (teaser) {
      root.appendChild(el('p', { 'class': 'teaser' }, [teaser]));
    }
    if (item.video && (item.hasVideo || item.video.original)) {
      root.appendChild(video(item.video, item.title) || el('span'));
    } else if (item.image) {
      root.appendChild(figure(item.image) || el('span'));
    }
    if (isLocked(item, page.user)) {
      root.appendChild(paywall());
      return;
    }
    if (item.body) {
      var body = el('div', { 'class': 'body' });
      if (Array.isArray(item.body)) {
        item.body.forEach(function (paragraph) { body.appendChild(el('p', null, [paragraph])); });
      } else {
        body.innerHTML = item.body;
      }
      routeBody(body, item.title);
      root.appendChild(body);
    }
    (item.images || []).forEach(function (image) {
      var node = figure(image);
      if (node) {
        root.appendChild(node);
      }
    });
    if (item.gallery) {
      var g = gallery(item.gallery);
      if (g) {
        root.appendChild(g);
      }
    }
    if (item.tags && item.tags.length) {
      root.appendChild(el('div', { 'class': 'tags' }, item.tags.map(tagLink)));
    }
  }

  module.exports = { render: render };
});

window.athesia_react.render = function () {
  window.athesiaModules.require('article').render(document.getElementById('root'), window.athesia_react);
};
window.athesia_react.render();
