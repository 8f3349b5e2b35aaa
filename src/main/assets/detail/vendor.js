/*
 * Helpers of the article page: building DOM nodes, and the links that DetailWebFragment's
 * WebViewClient handles (image-single://, image-gallery://, video-jw://, jobad-video://).
 */
window.athesiaModules.define('vendor', function (module) {
  function el(tag, attrs, children) {
    var node = document.createElement(tag);
    var key;
    for (key in attrs || {}) {
      if (attrs.hasOwnProperty(key) && attrs[key] != null) {
        node.setAttribute(key, attrs[key]);
      }
    }
    (children || []).forEach(function (child) {
      if (child == null || child === '') {
        return;
      }
      node.appendChild(typeof child === 'string' ? document.createTextNode(child) : child);
    });
    return node;
  }

  function query(params) {
    var parts = [];
    var key;
    for (key in params) {
      if (params.hasOwnProperty(key) && params[key] != null && params[key] !== '') {
        parts.push(encodeURIComponent(key) + '=' + encodeURIComponent(params[key]));
      }
    }
    return parts.join('&');
  }

  function youtubeId(url) {
    var m = /(?:youtube(?:-nocookie)?\.com\/(?:watch\?(?:.*&)?v=|embed\/|shorts\/)|youtu\.be\/)([\w-]+)/.exec(url || '');
    return m ? m[1] : null;
  }

  function vimeoId(url) {
    var m = /vimeo\.com\/(?:video\/)?(\d+)/.exec(url || '');
    return m ? m[1] : null;
  }

  /* The fragment opens YouTube and Vimeo videos from jobad-video://play links. */
  function videoHref(url, title) {
    var id = youtubeId(url);
    if (id) {
      return 'jobad-video://play?' + query({ provider: 'youtube', id: id, title: title });
    }
    id = vimeoId(url);
    if (id) {
      return 'jobad-video://play?' + query({ provider: 'vimeo', id: id, title: title });
    }
    return null;
  }

  function imageUrl(image) {
    if (!image) {
      return null;
    }
    if (typeof image === 'string') {
      return image;
    }
    return image.url || image.original || image.src || image.thumbnail || null;
  }

  function singleImageHref(image) {
    return 'image-single://show?' + query({
      url: imageUrl(image),
      description: image.description,
      copyright: image.copyright
    });
  }

  /* The fragment expects image-gallery://<word>/<word>/<start index>. */
  function galleryHref(urlBase, index) {
    return 'image-gallery://' + urlBase + '/' + (index || 0);
  }

  /* JW Player media: video-jw://withAds/<url> or video-jw://noAds/<url>. */
  function jwVideoHref(url, withAds) {
    return 'video-jw://' + (withAds === false ? 'noAds/' : 'withAds/') + url;
  }

  module.exports = {
    el: el,
    query: query,
    youtubeId: youtubeId,
    vimeoId: vimeoId,
    videoHref: videoHref,
    imageUrl: imageUrl,
    singleImageHref: singleImageHref,
    galleryHref: galleryHref,
    jwVideoHref: jwVideoHref
  };
});
